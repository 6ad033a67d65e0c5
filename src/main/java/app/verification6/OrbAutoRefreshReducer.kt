/*
 * For LoadOrbVerificationScreen, returns a single effect joined by combine from a suspending
 * feature-flag load and five provider objects; every other action gives NoEffect. Each of the six
 * is built with this reducer as its host, so they can reach its logger and configuration lookup.
 * The nested data classes each wrap one Boolean status.
 */
package app.verification6

import app.bloc.Reducer
import app.logging2.Logger2
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenEvent
import app.store.middleware.StoreEffect
import effects.combine
import effects.Effects.fromSuspend
import effects.dispatch as of
import app.config.GetUserConfigurationValue

class OrbAutoRefreshReducer(
    val logger: Logger2,
    val getUserConfigurationValue: GetUserConfigurationValue,
    ) : Reducer<OrbVerificationState> {
    override fun reduce(state: OrbVerificationState, action: Any): StoreEffect {
        return when (action) {
            is ScreenEvent.LoadOrbVerificationScreen -> {
                // Only the feature-flag load is wrapped with fromSuspend, while the five providers
                // are passed to of.
                combine(
                    fromSuspend(FeatureFlagLoadLambda(this)),
                    of(OrbAutoRefreshVisibilityProvider(this)),
                    of(SkipClaimButtonVisibilityProvider(this)),
                    of(OrbAutoRefreshPreselectProvider(this)),
                    of(NegatedFlagProvider(this)),
                    of(OrbVerificationDisabledProvider(this)),
                )
            }

            else -> StoreEffect.NoEffect
        }
    }

    data class SetOrbAutoRefreshVisibilityStatus(val visible: Boolean)

    data class SetSkipClaimButtonVisibilityStatus(val visible: Boolean)

    data class SetOrbAutoRefreshPreselectStatus(val selected: Boolean)

    data class SetWldClaimingEnabled(val enabled: Boolean)

    data class SetOrbVerificationDisabled(val disabled: Boolean)


}
