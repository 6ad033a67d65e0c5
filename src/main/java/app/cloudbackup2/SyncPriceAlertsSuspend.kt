/*
 * Store effect that runs an EnablePriceAlertsFlow over the price alert repository as an async
 * effect.
 */
package app.cloudbackup2

import app.store.middleware.EffectScope as StoreScope
import effects.asyncEffect

class SyncPriceAlertsSuspend(
    private val repository: PriceAlertRepository
) : suspend (StoreScope) -> Any {
    override suspend fun invoke(scope: StoreScope) = asyncEffect(
        EnablePriceAlertsFlow(repository)
    )
}
