package supportaction

/** What the user does with the support screen's ticket list. */
sealed interface TicketListEvent {
    data class TicketClicked(val requestId: String) : TicketListEvent
}
