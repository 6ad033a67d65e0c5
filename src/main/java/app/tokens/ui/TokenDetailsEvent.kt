/*
 * Wallet tab actions for a token details view: a load request, the loaded token and per-interval
 * stats, a retry, button clicks, a pending-transaction notice and dismissal. All but the retry,
 * dismissal and airdrop start events name the token symbol they concern, so a handler must match
 * on that symbol.
 */
package app.tokens.ui

import airdrop.AirdropId
import app.transaction2.PendingTransaction
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.TokenStats as TokenStats2
import app.wallet.tokens.WalletTokens.Token as Token2
import app.wallet.tokens.WalletTokens.TokenSymbol

internal sealed interface TokenDetailsEvent : WalletTabAction {
    data class LoadExternalDetails(val tokenSymbol: TokenSymbol) : TokenDetailsEvent
    object TokenDetailsRetry : TokenDetailsEvent
    data class TokenDetailsLoaded(
        val tokenSymbol: TokenSymbol,
        val token: Token2,
        val selectedDateInterval: ChartInterval,
        val favourite: Boolean,
        val pendingTransactionData: PendingTransaction?
    ) : TokenDetailsEvent

    /**
     * Stats for several chart intervals at once, keyed by ChartInterval, kept apart from the
     * single selectedDateInterval carried by TokenDetailsLoaded.
     */
    data class AllStatsLoaded(
        val tokenSymbol: TokenSymbol,
        val stats: Map<ChartInterval, TokenStats2>
    ) : TokenDetailsEvent

    data class OnSendClicked(val tokenSymbol: TokenSymbol) : TokenDetailsEvent
    data class OnBuyClicked(val tokenSymbol: TokenSymbol) : TokenDetailsEvent
    data class OnSellClicked(val tokenSymbol: TokenSymbol) : TokenDetailsEvent
    data class OnLetsStartClicked(val airdropId: AirdropId) : TokenDetailsEvent
    object TokenDetailsDismissed : TokenDetailsEvent
    data class OnPendingTransactionShown(
        val tokenSymbol: TokenSymbol,
        val transactionId: String
    ) : TokenDetailsEvent
}
