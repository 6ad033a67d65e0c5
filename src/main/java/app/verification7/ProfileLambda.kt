/*
 * Each call returns an UpdateReturnLink event carrying the return link of the established wallet
 * connection action it captured.
 */
package app.verification7

import app.auth4.WalletConnectAction
import verification.VerificationEvent
import verification.VerificationEvent.UpdateReturnLink

internal class ProfileLambda(private val action: WalletConnectAction.WalletConnectionEstablishedAction) :
    () -> VerificationEvent {
    override fun invoke() = UpdateReturnLink(action.returnLink)
}
