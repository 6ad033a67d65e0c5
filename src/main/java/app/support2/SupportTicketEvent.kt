/*
 * Lists ticket events: reloading, refreshing, delivering fetched tickets, and opening one ticket
 * by its request id.
 */
package app.support2

import app.ticket.Ticket

sealed interface SupportTicketEvent {
    object Reload : SupportTicketEvent
    object Refresh : SupportTicketEvent
    data class TicketsFetched(val tickets: List<Ticket>) : SupportTicketEvent
    data class OpenTicket(val requestId: String) : SupportTicketEvent
}
