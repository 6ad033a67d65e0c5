/*
 * Turns an authorization request that carries a proof into an outcome by asking a session starter
 * to open a session. IdentityAuthorizer passes every request field unchanged to startSession. It
 * then maps a failed start to Rejected, and a successful one to Ok with the redirect URL the
 * session starter returned.
 */
package app.auth4

import app.functional.Either
import app.functional.effect.flowSuspend
import app.usecase.UseCase2
import app.verification2.SessionStarter
import app.identity.MerkleRoot
import app.identity.Nullifier as NullifierHash
import app.identity.Proof
import app.worldid.protocol.ClientId
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.AppError

interface AuthorizationHandler :
    UseCase2.UseCase<AuthorizationHandler.AuthorizationRequest, AuthorizationHandler.AuthorizationResult> {
    /**
     * Rejected carries no data, so callers learn only that the start failed, not why.
     */
    sealed interface AuthorizationResult {
        object Rejected : AuthorizationResult
        data class Ok(val redirectUrl: String) : AuthorizationResult
    }

    data class AuthorizationRequest(
        val clientId: ClientId,
        val responseType: String,
        val scope: String,
        val nonce: String,
        val redirectUri: String,
        val nullifier: NullifierHash,
        val merkleRoot: MerkleRoot,
        val proof: Proof,
        val credentialType: CredentialType,
    )

    class IdentityAuthorizer(
        private val identityService: SessionStarter,
    ) : AuthorizationHandler {
        override suspend fun execute(input: AuthorizationRequest): Either<AppError, AuthorizationResult> =
            flowSuspend {
                // Each request field goes to the parameter of the same meaning, and the nullifier
                // is passed as nullifierHash.
                val response = emit(
                    identityService.startSession(
                        clientId = input.clientId,
                        responseType = input.responseType,
                        scope = input.scope,
                        nonce = input.nonce,
                        redirectUri = input.redirectUri,
                        nullifierHash = input.nullifier,
                        merkleRoot = input.merkleRoot,
                        proof = input.proof,
                        credentialType = input.credentialType,
                    ),
                )
                // This when has no else branch, so it covers every start outcome, and a new
                // StartResult subtype would have to be mapped here before this compiles.
                when (response) {
                    is SessionStarter.StartResult.StartFailed -> AuthorizationResult.Rejected
                    is SessionStarter.StartResult.StartOk -> AuthorizationResult.Ok(
                        response.redirectUrl,
                    )
                }
            }
    }
}
