/*
 * Sets the view to the state the native reducer's result mapper gives for ALREADY_VERIFIED. This
 * is the same result kind that AlreadyVerifiedStateFactory requests from the wallet-connect
 * reducer.
 */
package app.verification7

import app.drawer.state.VerifiedStateMapper
import verification.VerificationEvent

class RejectedStateFactory(val owner: NativeWorldIdReducer) : () -> VerificationEvent {
    override operator fun invoke(): VerificationEvent =
        VerificationEvent.SetViewState(
            state =
                owner
                    .verificationResultMapper
                    .verifiedStateFor(VerifiedStateMapper.VerificationResult.ALREADY_VERIFIED)
        )
}
