package app.ticket

/** Whether a ticket is still being worked on. */
sealed interface TicketStatus {
    object Active : TicketStatus

    object Closed : TicketStatus
}
