/*
 * Supplies one effect that dispatches the headline action and launches proof generation for the
 * given native flow state.
 */
package app.verification7

import app.store.middleware.StoreEffect
import effects.combineEffects
import effects.dispatchAction
import effects.launchEffect
import verification.FlowType

class CombinedFlowSupplier(
    private val handler: NativeWorldIdReducer,
    private val state: FlowType.Native
) : () -> StoreEffect {
    override fun invoke(): StoreEffect {
        return combineEffects(
            dispatchAction(HeadlineLambda(handler)),
            launchEffect { ProofGenerationEffect(handler, state)(this) }
        )
    }
}
