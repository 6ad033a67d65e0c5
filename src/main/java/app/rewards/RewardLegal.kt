package app.rewards

import app.signature2.Reward

/**
 * Points (claimed by ClaimPointUseCase, which never asks for the trading terms) need the terms
 * accepted before they show; a grant's redeem asks for them itself (CheckWalletSuspendLambda).
 */
fun Reward.requiresTradingLegalAcceptance(): Boolean = this is Reward.Point
