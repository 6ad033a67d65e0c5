package app.auth4

import app.functional.Either
import app.identity.MerkleRoot
import app.identity.Nullifier
import app.identity.Proof
import app.verification2.SessionStarter
import app.worldid.protocol.ClientId
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.AppError

/**
 * The client authentication as AuthorizationHandler calls it, handed on in the order the
 * identity service's implementation (app.walletconnect.AuthRepository) takes its fields.
 */
internal suspend fun SessionStarter.startSession(
    clientId: ClientId,
    responseType: String,
    scope: String,
    nonce: String,
    redirectUri: String,
    nullifierHash: Nullifier,
    merkleRoot: MerkleRoot,
    proof: Proof,
    credentialType: CredentialType,
): Either<AppError, SessionStarter.StartResult> = startSession(
    clientId.value,
    responseType,
    scope,
    nonce,
    redirectUri,
    nullifierHash.value,
    merkleRoot.value,
    proof.value,
    credentialType,
)
