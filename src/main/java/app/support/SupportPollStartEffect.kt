/*
 * Launched by SupportEffectReducer on ShowNewSupportTicket, it calls startPolling on that
 * reducer's ConfigRepository and ignores the scope.
 */
package app.support

import app.store.middleware.EffectScope as LaunchScope
import app.store.middleware.AsyncResultScope

internal class SupportPollStartEffect(private val owner: SupportEffectReducer) : suspend (AsyncResultScope) -> Unit {
    public override suspend fun invoke(scope: AsyncResultScope) {
        owner.ticketDetailsPollingService.startPolling()
    }
}
