/*
 * Each call returns a SetViewState event holding the verified header built by the verification
 * reducer's result mapper.
 */
package app.verification7

import verification.VerificationEvent
import verification.VerificationEvent.SetViewState

internal class VerificationResultLambda(private val reducer: VerificationReducer) :
    () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return SetViewState(
            state = reducer.verificationResultMapper.verifiedHeader()
        )
    }
}
