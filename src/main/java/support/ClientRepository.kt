package support

/** Watches for a newly filed ticket, then keeps that ticket's conversation up to date. */
interface ClientRepository {
    /** Waits for a ticket newer than the current newest one, then follows it. */
    suspend fun startNewTicketPolling()

    suspend fun stopNewTicketPolling()

    /** Keeps the ticket [requestId] up to date while it is on screen. */
    suspend fun awaitNavigation(requestId: String)

    suspend fun stopSingleTicketPolling()
}
