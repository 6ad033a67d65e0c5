package app.soltarex

import app.airdrop.AirdropRepository
import app.identity.Chain
import app.identity.Nullifier
import app.identity.Proof
import app.identity.Signal
import app.identity.TreeUpdateStatus
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import progress.AirdropLevel

/*
 * The call forms SoltaRexUseCase writes for the proof request, the proof's root and the claim.
 */

/** The level's external nullifier, the input of its proof. */
internal val AirdropLevel.value: Nullifier get() = Nullifier(extNullifierHash)

/** The Merkle root the proof was made against. */
internal val TreeUpdateStatus.RootedTreeStatus.root: String get() = root()

/** Submits the claim with the proof's parts as the strings the repository sends. */
internal suspend fun AirdropRepository.soltaRex(
    proof: Proof,
    signal: Signal,
    externalNullifier: Nullifier,
    nullifierHash: Nullifier,
    root: String,
    chain: Chain,
): Either<AppError, Unit> = soltaRex(
    proof = proof.value,
    signal = signal.value,
    externalNullifier = externalNullifier.value,
    nullifierHash = nullifierHash.value,
    root = root,
    chain = chain,
)
