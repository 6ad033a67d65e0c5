package proof

import app.functional.Either
import app.identity.TreeUpdateStatus
import com.lanbetor.domain.common.error.AppError

/** The signup sequencer: where an orb identity commitment stands in the Merkle tree. */
interface SequencerDataSource {
    fun fetchInclusionProof(identityCommitment: String): Either<AppError, TreeUpdateStatus>
}
