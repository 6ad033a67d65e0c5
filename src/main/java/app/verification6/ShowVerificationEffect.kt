package app.verification6

import app.events2.UiEvent
import app.store.middleware.EffectScope

/**
 * Allows screenshots again (ToggleScreenshots(true)) through the transient event dispatcher, as
 * the orb flow is left.
 */
class ShowVerificationSuspend(private val owner: OrbReducer) : suspend (EffectScope) -> Unit {
    override suspend fun invoke(scope: EffectScope) {
        owner.transientEventDispatcher.handle(UiEvent.ToggleScreenshots(true))
    }
}
