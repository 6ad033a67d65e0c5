/*
 * Ticket UI events; a new-ticket click may carry a transaction id.
 */
package hs

sealed class TicketEvent {
    data class NewTicketClicked(val transactionId: String? = null) : TicketEvent()
}
