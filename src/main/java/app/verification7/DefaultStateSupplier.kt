/*
 * Produces an event that sets the view state to the empty external-app verification state.
 */
package app.verification7

import verification.VerificationEvent
import verification.ViewState

object DefaultStateSupplier : () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return VerificationEvent.SetViewState(ViewState.ExternalAppVerification.Empty)
    }
}
