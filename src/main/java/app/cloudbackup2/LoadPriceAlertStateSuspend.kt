/*
 * Store effect that wraps a ReadPushEnabledEffect over the price alert repository in a suspend
 * effect.
 */
package app.cloudbackup2

import app.store.middleware.EffectScope as StoreScope
import effects.suspendEffect

class LoadPriceAlertStateSuspend(
    private val repository: PriceAlertRepository
) : suspend (StoreScope) -> Any {
    override suspend fun invoke(scope: StoreScope) = suspendEffect(
        ReadPushEnabledEffect(repository)
    )
}
