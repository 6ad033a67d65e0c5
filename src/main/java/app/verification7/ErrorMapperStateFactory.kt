/*
 * Sets the view to the error mapper's in-app verification header; runVerification dispatches it
 * when the proof is rejected.
 */
package app.verification7

import verification.VerificationEvent

class ErrorMapperStateFactory(val reducer: VerificationReducer) : () -> VerificationEvent {
    override fun invoke() = VerificationEvent.SetViewState(reducer.errorMapper.inAppVerificationHeader())
}
