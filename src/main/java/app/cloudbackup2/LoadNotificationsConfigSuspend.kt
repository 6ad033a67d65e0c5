/*
 * Store effect that wraps a DisablePriceAlertsFlow, built on the price alert repository, in a
 * suspend effect.
 */
package app.cloudbackup2

import app.store.middleware.EffectScope as StoreScope
import effects.suspendEffect

class LoadNotificationsConfigSuspend(
    private val repository: PriceAlertRepository,
) : suspend (StoreScope) -> Any {
    override suspend fun invoke(scope: StoreScope) = suspendEffect(
        DisablePriceAlertsFlow(repository)
    )
}
