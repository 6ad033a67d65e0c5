/*
 * Combines the owner's debounced flow, wrapped as a flow effect, with an effect that produces a
 * WalletEvent.Update.Reload action, and returns both as one merged StoreEffect.
 */
package app.calnevik

import app.offramp.WalletEvent
import effects.Effects
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

class FetchWalletStateLambda(
    private val owner: WithdrawReducer
) {
    suspend operator fun invoke(scope: EffectScope): StoreEffect {
        val flow = owner.debouncedFlow.asFlow()
        return Effects.merge(
            Effects.fromFlow(flow),
            Effects.fromAction { WalletEvent.Update.Reload }
        )
    }
}
