package app.verification7

import app.ui.state2.StartWalletConnectVerification
import verification.VerificationEvent

/**
 * value must be a StartWalletConnectVerification, or the cast throws ClassCastException.
 */
class WalletValueStateFactory(val value: Any) : () -> VerificationEvent {
    override fun invoke() =
        VerificationEvent.StartWalletConnect((value as StartWalletConnectVerification).walletConnectUrl)
}
