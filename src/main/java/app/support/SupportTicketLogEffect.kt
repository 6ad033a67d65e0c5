package app.support

import app.store.middleware.EffectScope as LaunchScope

/**
 * Marks the given ticket read through the owner's provider; no store effect.
 */
internal class SupportTicketLogEffect(private val owner: TicketsEffectHandler, private val ticketId: String) : suspend LaunchScope.() -> Unit {
    public override suspend fun invoke(scope: LaunchScope) {
        owner.provider.markRead(ticketId)
    }
}
