/*
 * Turns screen events into navigation effects. Dismissing goes to trophies, and opening goes to
 * claiming or to completed depending on wldClaimingEnabled. Any other event yields NoEffect.
 */
package app.verification6

import app.bloc.Reducer
import effects.Effects
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenEvent
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect

class EmptyService : Reducer<OrbVerificationState> {
    /**
     * The state argument is never read, so only the action decides the effect.
     */
    override fun reduce(
        state: OrbVerificationState,
        action: OrbVerificationEvent,
    ): StoreEffect = when (action) {
        ScreenEvent.ScreenDismissOrb -> Effects.just(GoToTrophiesProvider)
        is ScreenEvent.OrbVerificationScreenOpened -> {
            if (action.wldClaimingEnabled) {
                Effects.just(OrbClaimingProvider)
            } else {
                Effects.just(OrbCompletedProvider)
            }
        }

        else -> NoEffect
    }
}
