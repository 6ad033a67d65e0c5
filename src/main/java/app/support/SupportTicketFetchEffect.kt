package app.support

import app.store.middleware.EffectScope as LaunchScope

/**
 * Launched fetch of one ticket by id; it yields no store effect.
 */
internal class SupportTicketFetchEffect(private val owner: TicketsEffectHandler, private val ticketId: String) : suspend LaunchScope.() -> Unit {
    public override suspend fun invoke(scope: LaunchScope) {
        owner.ticketDetailsPollingService.fetchTicket(ticketId)
    }
}
