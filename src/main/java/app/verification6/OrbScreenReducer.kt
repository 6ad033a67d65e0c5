/*
 * Chooses the effect for each verification action: Start and Skip map straight to their lambdas,
 * while Next and Previous branch on the state's initialFlow; any other action gives NoEffect.
 */
package app.verification6

import app.orb.verification.InitialFlow
import app.orb.verification.OrbVerificationAction
import app.orb.verification.OrbVerificationState
import app.store.middleware.StoreEffect
import app.bloc.Reducer
import effects.dispatch as of

class OrbScreenReducer : Reducer<OrbVerificationState> {
    override fun reduce(state: OrbVerificationState, action: Any): StoreEffect {
        return when (action) {
            OrbVerificationAction.Start -> of(StartVerificationLambda)
            OrbVerificationAction.Skip -> of(SkipVerificationLambda)
            // The inner when has no else, so a new InitialFlow value stops this from compiling
            // until it is handled; Alternative and Claim share one branch.
            OrbVerificationAction.Next -> when (state.initialFlow) {
                InitialFlow.Default -> of(NextDefaultLambda)
                InitialFlow.Alternative, InitialFlow.Claim -> of(NextAlternativeLambda)
            }

            OrbVerificationAction.Previous -> when (state.initialFlow) {
                InitialFlow.Default -> of(VerificationCodeInput)
                // In these flows, going back sends Dismiss instead of moving to an earlier step.
                InitialFlow.Alternative, InitialFlow.Claim -> of { OrbVerificationAction.Dismiss }
            }

            else -> StoreEffect.NoEffect
        }
    }
}
