package app.verification7

import verification.VerificationEvent

/**
 * Produces a view-state event with the result mapper's verified header.
 */
class VerifiedStateFactory(val reducer: VerificationReducer) : () -> VerificationEvent {
    override fun invoke() = VerificationEvent.SetViewState(reducer.verificationResultMapper.verifiedHeader())
}
