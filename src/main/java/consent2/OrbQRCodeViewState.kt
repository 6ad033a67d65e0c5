/*
 * QR screen state with the current verification step and a user-verified flag; qrCode and
 * sessionId are nullable, so readers must handle them being absent.
 */
package consent2

import android.graphics.Bitmap
import app.verification4.VerificationSessionId
import app.orb.verification.OrbVerificationValue

data class OrbQRCodeViewState(
    val qrCode: Bitmap?,
    val isUserVerified: Boolean,
    val currentStep: OrbVerificationValue,
    val sessionId: VerificationSessionId?
)
