package data.ticket

/** The SMS code resend countdown under the name the app module binds it by. */
typealias TicketRepository = app.ticket.TicketRepository
