/*
 * Declares a suspend call that starts a session from an app's identifiers, display details and
 * credential type, yielding either StartFailed or a redirect URL.
 */
package app.verification2

import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.AppError
import app.functional.Either

interface SessionStarter {
    suspend fun startSession(
        appId: String,
        action: String,
        signal: String,
        externalNullifier: String,
        actionId: String,
        name: String,
        description: String,
        logoUrl: String,
        credentialType: CredentialType,
    ): Either<AppError, StartResult>

    sealed interface StartResult {
        object StartFailed : StartResult
        data class StartOk(
            val redirectUrl: String,
        ) : StartResult {
            /**
             * Prints as Ok rather than StartOk.
             */
            override fun toString(): String {
                return "Ok(redirectUrl=$redirectUrl)"
            }
        }
    }
}
