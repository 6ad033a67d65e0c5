/*
 * Copies the QR code, the verified flag and the current step from OrbVerificationState into the
 * view state. It also copies the session id, which is null when there is no verification session.
 */
package app.screens

import orbmapper.OrbQRCodeViewStateFactory
import app.orb.verification.OrbVerificationState
import consent2.OrbQRCodeViewState

class OrbQRCodeStateMapper(
    private val local: OrbQRCodeViewStateFactory
) : (OrbVerificationState) -> OrbQRCodeViewState {
    override fun invoke(state: OrbVerificationState): OrbQRCodeViewState {
        return OrbQRCodeViewState(
            state.verificationQrCode,
            state.userVerified,
            state.currentStep,
            state.verificationSession?.sessionId
        )
    }
}
