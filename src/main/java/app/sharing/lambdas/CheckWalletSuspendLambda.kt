/*
 * Chooses the first wallet step from whether the trading terms are accepted. If they are, it
 * defers LoadWalletSuspendLambda. If not, it emits ProvideWalletLambda, whose legal screen later
 * resumes the same load.
 */
package app.sharing.lambdas

import effects.Effects
import app.grant.state.LanbetorGrantState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

class CheckWalletSuspendLambda(
    private val reducer: GrantsReducer,
    private val lanbetorState: LanbetorGrantState
) : suspend (EffectScope) -> StoreEffect {
    override suspend fun invoke(scope: EffectScope): StoreEffect {
        // The unwrapped result is cast to Boolean, so a non-Boolean value throws
        // ClassCastException here.
        val isAccepted = scope.unwrap(reducer.isLanbetorTradingLegalAccepted.execute()) as Boolean
        // Until the trading terms are accepted, the legal screen is shown first
        return if (isAccepted) {
            Effects.defer(LoadWalletSuspendLambda(reducer, lanbetorState))
        } else {
            Effects.just(ProvideWalletLambda(reducer, lanbetorState))
        }
    }
}
