package proof

import app.functional.Either
import app.identity.TreeUpdateStatus
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.AppError

/** Where an identity commitment of the given credential stands in its Merkle tree. */
interface InclusionProofSource {
    suspend fun fetchInclusionProof(
        identityCommitment: String,
        credentialType: CredentialType
    ): Either<AppError, TreeUpdateStatus>
}
