package app.signup

import app.functional.Either
import app.identity.Nullifier
import app.identity.Proof
import app.identity.TreeUpdateStatus
import auth.verification.remote.VerificationRepository
import com.lanbetor.domain.common.error.AppError

/** The inclusion proof as the backend takes it: the Merkle root it is rooted in. */
internal fun TreeUpdateStatus.RootedTreeStatus.serialize(): String = root()

/** Sends a proof of verification with its Merkle root and nullifier; true when the backend accepts it. */
internal suspend fun VerificationRepository.checkCode(
    proof: Proof,
    merkleRoot: String,
    nullifier: Nullifier,
): Either<AppError, Boolean> = checkCode(proof.value, nullifier.value, merkleRoot)
