/*
 * Produces an UpdateReturnLink event carrying the return link from the AlreadyVerifiedAction it
 * was built with.
 */
package app.verification7

import app.auth4.WalletConnectAction.AlreadyVerifiedAction
import verification.VerificationEvent

class ErrorDisplayStateFactory(val input: AlreadyVerifiedAction) : () -> VerificationEvent {
    override fun invoke() = VerificationEvent.UpdateReturnLink(input.returnLink)
}
