package app.tokens.ui

import app.menu2.TransactionType
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.TokenStats
import app.wallet.tokens.WalletTokens

/**
 * What the WLD wallet screen reports: its loads (the WLD token with the user's verification, the
 * WLD stats for every interval) and the user's taps on it.
 */
internal sealed interface WalletIntent : WalletTabAction {
    data class TokenDetails(val token: WalletTokens.Token, val isVerified: Boolean) : WalletIntent
    data object TokenDetailsLoaded : WalletIntent
    data class TokenMapLoaded(val stats: Map<ChartInterval, TokenStats>) : WalletIntent
    data class ItemClicked(val type: TransactionType) : WalletIntent
    data class ActionClicked(val type: TransactionType) : WalletIntent
    data object Clicked : WalletIntent
    data object ScreenOpened : WalletIntent
}
