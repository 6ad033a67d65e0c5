/*
 * Picks where to navigate once the terms are accepted. Verified users go to claiming the selected
 * grant. Others go to reserving it when the reserve flag is on, else to the merchant list.
 */
package app.sharing.lambdas

import effects.Effects
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.grant.state.LanbetorGrantState
import app.flags.FeatureFlag

class LoadWalletSuspendLambda(
    private val reducer: GrantsReducer,
    private val lanbetorState: LanbetorGrantState
) : suspend (EffectScope) -> StoreEffect {
    override suspend fun invoke(scope: EffectScope): StoreEffect {
        return if (lanbetorState.isUserVerified) {
            Effects.just(ProvideGrantClaimingLambda(lanbetorState))
        } else {
            // The feature flag is consulted only for unverified users, because verification in
            // lanbetorState takes priority.
            val isReserveEnabled = reducer.featureFlags.get(FeatureFlag.EnableReserveGrantFlag)
            if (isReserveEnabled) {
                Effects.just(ProvideGrantReservationLambda(lanbetorState))
            } else {
                Effects.just(ProvideUnavailableLambda)
            }
        }
    }
}
