/*
 * Sets the view to the state the owner epic's mapper gives for SUCCESS, consulting the mapper on
 * each invoke rather than at construction.
 */
package app.verification7

import app.drawer.state.VerifiedStateMapper
import verification.VerificationEvent

class SuccessStateFactory(val owner: VerificationEpic) : () -> VerificationEvent {
    override fun invoke() =
        VerificationEvent.SetViewState(
            owner.verificationResultMapper.verifiedStateFor(
                VerifiedStateMapper.VerificationResult.SUCCESS
            )
        )
}
