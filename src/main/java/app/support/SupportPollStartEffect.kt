package app.support

import app.store.middleware.EffectScope as LaunchScope

/**
 * Launched rather than suspended: starting the polling yields no effect to the store.
 */
internal class SupportPollStartEffect(private val owner: SupportEffectReducer) : suspend LaunchScope.() -> Unit {
    public override suspend fun invoke(scope: LaunchScope) {
        owner.ticketDetailsPollingService.startPolling()
    }
}
