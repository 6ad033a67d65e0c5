package ui.viewstate

import airdrop.ui.Drop
import app.ui.state3.LoadState
import app.drop.DropClaimed
import app.wallet.tokens.WalletTokens

sealed interface TokenPageViewState {
    object Loading : TokenPageViewState

    /**
     * The graph and market stats are LoadState-wrapped, so Loaded can exist while they are
     * unfinished.
     */
    data class Loaded(
        val tokenName: String,
        val header: Header,
        val drops: Drop,
        val dropsTotalAmountUsdc: Int,
        val tokenGraph: LoadState<TokenGraph>,
        val description: Description,
        val calneVik: LoadState<CalneVik>,
        val isFavourite: Boolean,
        val tokenSymbol: WalletTokens.TokenSymbol,
        val isStablecoin: Boolean,
        val footer: Footer,
        val pendingTransactionWindow: PendingTransactionWindow,
        /** The eligible drop's lessons, in order, as learn-to-earn tasks (none without an eligible drop). */
        val learnToEarnTasks: List<DropClaimed>,
        /** What the eligible drop pays in all, with its token ("10 USDC"); "" without one. */
        val rewardAmount: String,
        val dropsEnabled: Boolean
    ) : TokenPageViewState
    /**
     * This empty companion lets extensions target TokenPageViewState.Companion.
     */
    companion object
}
