/*
 * Launched by TicketsEffectHandler.openTicket alongside SupportTicketLogEffect, it calls
 * awaitNavigation on the handler's ClientRepository with the picked ticket id.
 */
package app.support

import app.store.middleware.EffectScope as LaunchScope
import app.store.middleware.AsyncResultScope

internal class SupportTicketFetchEffect(private val owner: TicketsEffectHandler, private val ticketId: String) : suspend (AsyncResultScope) -> Unit {
    public override suspend fun invoke(scope: AsyncResultScope) {
        owner.ticketDetailsPollingService.awaitNavigation(ticketId)
    }
}
