/*
 * Builds a SetViewState event from the state that the owner reducer's result mapper gives for
 * ALREADY_VERIFIED. The mapper is asked again on each invoke.
 */
package app.verification7

import app.drawer.state.VerifiedStateMapper
import verification.VerificationEvent

class AlreadyVerifiedStateFactory(val owner: WalletConnectReducer) : () -> VerificationEvent {
    override fun invoke() =
        VerificationEvent.SetViewState(
            owner.verificationResultMapper.verifiedStateFor(
                VerifiedStateMapper.VerificationResult.ALREADY_VERIFIED
            )
        )
}
