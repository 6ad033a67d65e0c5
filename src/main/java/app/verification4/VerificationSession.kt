/*
 * Holds a verification session's identifier, its expiry time and the user verification token.
 */
package app.verification4

import app.user.model2.UserVerificationToken
import com.lanbetor.domain.model.common.Epoch

data class VerificationSession(
    val sessionId: VerificationSessionId,
    val expiresAt: Epoch,
    val token: UserVerificationToken
)
