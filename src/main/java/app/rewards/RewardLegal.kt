package app.rewards

import app.signature2.Reward

/**
 * Token grants are claimed into the trading wallet, so they need the trading terms accepted;
 * points and the empty reward do not.
 */
fun Reward.requiresTradingLegalAcceptance(): Boolean = this is Reward.Grant2
