/*
 * Each call returns an event that sets the view state to the empty external-app verification
 * state.
 */
package app.verification7

import verification.VerificationEvent
import verification.VerificationEvent.SetViewState
import verification.ViewState

internal object DefaultErrorStateLambda : () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return SetViewState(
            state = ViewState.ExternalAppVerification.Empty
        )
    }
}
