/*
 * Declares one suspend check of a proof string against an app id, action and signal. A right-hand
 * VerifyResult still has three outcomes: already verified, not verified, or success carrying the
 * app's details, action id and external nullifier. An AppError on the left is kept separate from
 * NotVerified.
 */
package app.verification2

import app.identity.Nullifier
import app.worldid.protocol.ActionId
import com.lanbetor.domain.common.error.AppError
import app.functional.Either

interface ProofVerifier {
    suspend fun verify(appId: String, action: String, signal: String, proof: String): Either<AppError, VerifyResult>

    sealed interface VerifyResult {
        data class AlreadyVerified(val description: String, val name: String) : VerifyResult {
            companion object
        }
        object NotVerified : VerifyResult
        data class VerifySuccess(
            val description: String,
            val name: String,
            val actionName: String,
            val isVerified: Boolean,
            val logoUrl: String,
            val engine: String,
            val isStaging: Boolean,
            val actionId: ActionId,
            val isSignIn: Boolean,
            val externalNullifier: Nullifier,
        ) : VerifyResult {
            /**
             * Logs under the name Success rather than VerifySuccess.
             */
            override fun toString(): String {
                return "Success(description=$description, name=$name, actionName=$actionName, isVerified=$isVerified, logoUrl=$logoUrl, engine=$engine, isStaging=$isStaging, actionId=$actionId, isSignIn=$isSignIn, externalNullifier=$externalNullifier)"
            }

            companion object
        }

        companion object
    }
}
