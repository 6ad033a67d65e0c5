package ui.viewstate

import airdrop.ui.Drop
import app.ui.state3.LoadState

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
        val tokenSymbol: String,
        val isStablecoin: Boolean,
        val footer: Footer,
        val pendingTransactionWindow: PendingTransactionWindow,
        val dropsEnabled: Boolean
    ) : TokenPageViewState
    /**
     * This empty companion lets extensions target TokenPageViewState.Companion.
     */
    companion object
}
