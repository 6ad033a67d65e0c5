/*
 * Calls emitDefault on the owner's debounced flow, the same flow that FetchWalletStateLambda turns
 * into an effect, and returns no effect.
 */
package app.calnevik

import app.store.middleware.EffectScope as SideEffectScope
import app.store.middleware.EffectScope

class SubscriptionResumeLambda(
    private val owner: WithdrawReducer
) {
    suspend operator fun invoke(scope: EffectScope) { owner.debouncedFlow.emitDefault() }
}
