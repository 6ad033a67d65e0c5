/*
 * Store effect that emits a LoadNotificationsEffect built on the price alert repository each time
 * it runs.
 */
package app.cloudbackup2

import app.store.middleware.EffectScope as StoreScope
import effects.emit

class LoadNotificationsSuspend(
    private val repository: PriceAlertRepository
) : suspend (StoreScope) -> Any {
    override suspend fun invoke(scope: StoreScope) = 
        LoadNotificationsEffect(repository).let { emit(it) }
}
