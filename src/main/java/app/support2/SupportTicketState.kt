/*
 * Holds the fetched tickets and the opened request id; EMPTY starts with no tickets.
 */
package app.support2

import app.ticket.Ticket

data class SupportTicketState(
    val tickets: List<Ticket>,
    val openedRequestId: String
) {
    companion object {
        val EMPTY = SupportTicketState(emptyList(), "")
    }
}
