/*
 * Produces an UpdateRedirectUri event carrying the redirect URI of the already-verified result it
 * was built with.
 */
package app.verification7

import app.auth4.VerificationUseCase
import verification.VerificationEvent

class CompletedStateFactory(val input: VerificationUseCase.VerificationResult.AlreadyVerified) : () -> VerificationEvent {
    override fun invoke() = VerificationEvent.UpdateRedirectUri(input.redirectUri)
}
