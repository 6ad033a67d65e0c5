/*
 * Suspending effect that pauses, then emits two effects in order: an immediate card-state change
 * that starts loading card data, then a lazily built cloud backup check bound to the owning
 * reducer.
 */
package app.verification6

import app.effects.immediateEffect
import app.effects.lazyEffect
import app.effects.sequence
import app.locale.NoOpMemoryCache
import app.store.middleware.StoreEffect
import app.store.middleware.EffectScope as SuspendingEffectScope

class DelayedInitLambda(
    private val owner: VerificationReducer
) : suspend SuspendingEffectScope.() -> StoreEffect {
    override suspend fun invoke(scope: SuspendingEffectScope): StoreEffect {
        // Short pause before the follow-up effects are emitted.
        NoOpMemoryCache.delay(1200)
        return sequence(
            immediateEffect(DefaultEnabledFactory),
            lazyEffect(CloudBackupCheckAction(owner))
        )
    }
}
