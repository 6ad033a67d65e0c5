/*
 * Store effect that emits an update-availability lambda built from the notifications repository
 * and the production flag.
 */
package app.cloudbackup2

import app.settings2.SettingsState
import app.store.middleware.EffectScope as StoreScope
import effects.emit

class ApplyNotificationsStateSuspend(
    private val repository: NotificationsRepository,
    private val state: SettingsState
) : suspend (StoreScope) -> Any {
    /**
     * isProduction is read from the state each time the effect runs.
     */
    override suspend fun invoke(scope: StoreScope) = 
        UpdateAvailabilityLambda(
            repository, 
            state.isProduction
        ).let { emit(it) }
}
