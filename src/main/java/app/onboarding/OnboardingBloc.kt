package app.onboarding

import app.bloc.Reducer
import app.drops.FilteredDropsSource
import app.functional.Either
import app.orb.verification.ClaimMode
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenEvent
import app.signature2.GrantStatus
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * The claim step that follows orb verification during onboarding. When the verification screen
 * opens with claiming enabled, the claim mode goes to Pending and the user's drops are loaded: a
 * drop that can be claimed now makes it Unclaimed, none makes it Claimed. A failed load leaves the
 * mode Pending. Every other action yields no effect.
 */
class OnboardingBloc(
    private val dropsSource: FilteredDropsSource,
) : Reducer<OrbVerificationState> {
    override fun reduce(state: OrbVerificationState, action: Any): StoreEffect =
        if (action is ScreenEvent.OrbVerificationScreenOpened && action.wldClaimingEnabled) {
            Effects.merge(
                Effects.dispatch { ClaimMode.Pending },
                Effects.launch {
                    when (val drops = dropsSource.execute()) {
                        is Either.Right ->
                            if (drops.value.any { it.status in claimableStatuses }) ClaimMode.Unclaimed else ClaimMode.Claimed
                        is Either.Left -> null
                    }
                },
            )
        } else {
            StoreEffect.NoEffect
        }

    private companion object {
        val claimableStatuses = setOf(GrantStatus.READY_TO_CLAIM, GrantStatus.CLAIMABLE)
    }
}
