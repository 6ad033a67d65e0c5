/*
 * Each call asks the reducer's verified-state mapper for the state matching a successful
 * verification result and wraps it in a SetViewState event.
 */
package app.verification7

import app.drawer.state.VerifiedStateMapper
import verification.VerificationEvent
import verification.VerificationEvent.SetViewState

internal class SuccessResultLambda(private val reducer: NativeWorldIdReducer) :
    () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return SetViewState(
            state = reducer.verificationResultMapper
                .verifiedStateFor(VerifiedStateMapper.VerificationResult.SUCCESS)
        )
    }
}
