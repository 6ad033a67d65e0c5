package app.screens

import app.claim.mapper.ExternalTokenMapper
import app.claim.mapper.ExternalTokenMapper.Companion.isNegative
import app.logging2.LogTag
import app.logging2.Logger2
import app.tokens.ui.WalletTabState
import app.wallet.tokens.ClaimRewardsPageState
import app.wallet.tokens.PendingReward
import app.wallet.tokens.WalletTokens

/*
 * The call forms the crypto page's mapper reads the wallet tab state, the token prices and the
 * token mapper's helpers by.
 */

/** The claim rewards page part of the wallet tab (its pending rewards). */
val WalletTabState.pendingRewards: ClaimRewardsPageState get() = claimRewards

/** The pending rewards of the claim rewards page. */
val ClaimRewardsPageState.rewards: List<PendingReward> get() = pendingRewards

/** Whether the user is verified, as the pending-reward card chooses its text by. */
val WalletTabState.isVerified: Boolean get() = isUserVerified

/** The day's price change of a token, as text (a fraction: "0.0123" is 1.23 %). */
val WalletTokens.Price.percentChange: String get() = priceChangePercent

/** USDC by its symbol. */
fun WalletTokens.TokenSymbol.Companion.isUSDC(symbol: WalletTokens.TokenSymbol): Boolean = symbol.isUSDC()

/** WLD by its symbol. */
fun WalletTokens.TokenSymbol.Companion.isWLD(symbol: WalletTokens.TokenSymbol): Boolean = symbol.isWLD()

/** A price that did not fall (no change, or a change that is not a number, counts as not falling). */
fun ExternalTokenMapper.Companion.isPositive(price: WalletTokens.Price): Boolean = !price.isNegative()

/** The wallet tokens log tag, read through its logger-tag name. */
val LogTag.WalletTokensTag.LoggerTag: LogTag get() = this

/** [exception] logged with [message]. */
fun Logger2.log(exception: Exception, message: String) = logException(exception, message)
