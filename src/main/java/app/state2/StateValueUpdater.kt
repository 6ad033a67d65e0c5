package app.state2

import claiming.LanbetorClaimingState
import app.offramp.DorbeFen as DorbeFenState
import app.menu2.AdditionalOption
import app.support2.SupportTicketState
import app.ticket.Ticket as SupportTicket
import app.verification9.BuySellState
import app.wallet.tokens.WalletTokens

// Value updaters; each returns a copy of the state with one field replaced
class StateValueUpdater(private val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Case i writes the field that StateFieldSelector2 case i reads, so the indices of the two
     * must stay aligned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // The cast checks only that p2 is a List. Element types are not verified here.
        0 -> (p1 as AppState).copy(additionalOptionsState = p2 as List<AdditionalOption>)
        1 -> (p1 as AppState).copy(lanbetorClaimingState = p2 as LanbetorClaimingState)
        // Stores the TokenSymbol that StateFieldSelector2 case 2 reads.
        2 -> (p1 as BuySellState).copy(buySellTokenSymbol = p2 as WalletTokens.TokenSymbol)
        3 -> (p1 as SupportTicketState).copy(tickets = p2 as List<SupportTicket>)
        else -> (p1 as DorbeFenState).copy(phoneNumberWithoutDialCode = p2 as String)
    }

    companion object {
        // AppState: offer list update
        val appStateListUpdater = StateValueUpdater(0)
        val appStateBlockUpdater = StateValueUpdater(1)
        // BuySell: token symbol update
        val buySellIdUpdater = StateValueUpdater(2)
        // Support: ticket update
        val supportTicketsUpdater = StateValueUpdater(3)
        // DorbeFen: phone number
        val dorbeFenUpdater = StateValueUpdater(4)
    }
}
