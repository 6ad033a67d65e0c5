package app.support

import app.store.middleware.EffectScope as LaunchScope
import app.store.middleware.AsyncResultScope

/**
 * Marks the given ticket read through the owner's provider; no store effect.
 */
internal class SupportTicketLogEffect(private val owner: TicketsEffectHandler, private val ticketId: String) : suspend (AsyncResultScope) -> Unit {
    public override suspend fun invoke(scope: AsyncResultScope) {
        owner.provider.openTicket(ticketId)
    }
}
