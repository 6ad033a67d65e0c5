package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.support2.SupportTicketState
import app.verification9.BuySellState
import app.wallet.tokens.WalletTokens

// Reads one field of a state object; caseIndex selects which state type and field.
class StateFieldSelector2(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Indices above 3 fall to the DorbeFenState branch. A p1 of the wrong type throws at the
     * cast.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).additionalOptionsState
        1 -> (p1 as AppState).lanbetorClaimingState
        // The state already holds a TokenSymbol; StateValueUpdater case 2 writes it back as is.
        2 -> (p1 as BuySellState).buySellTokenSymbol
        3 -> (p1 as SupportTicketState).tickets
        else -> (p1 as DorbeFenState).phoneNumberWithoutDialCode
    }

    /**
     * Each index reads the field that StateValueUpdater writes at the same index.
     */
    companion object {
        // AppState selectors
        val appStateSelector = StateFieldSelector2(0)
        val appAccessSelector = StateFieldSelector2(1)
        val buySellSelector = StateFieldSelector2(2)
        val supportTicketSelector = StateFieldSelector2(3)
        val dorbeFenSelector = StateFieldSelector2(4)
    }
}
