/*
 * Continue callback for the legal screen. Each invoke defers a fresh LoadWalletSuspendLambda,
 * skipping the terms check.
 */
package app.sharing.lambdas

import effects.Effects
import app.grant.state.LanbetorGrantState
import app.store.middleware.StoreEffect

class ProvideNestedWalletLambda(
    private val reducer: GrantsReducer,
    private val lanbetorState: LanbetorGrantState
) : () -> StoreEffect {
    override fun invoke(): StoreEffect {
        return Effects.defer(LoadWalletSuspendLambda(reducer, lanbetorState))
    }
}
