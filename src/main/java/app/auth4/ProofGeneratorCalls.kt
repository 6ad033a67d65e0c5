package app.auth4

import app.functional.Either
import app.identity.Nullifier
import app.identity.ZkpResult
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.CryptoError
import proof.ProofGenerator

// The proof generator's calls in the form proof generation writes them: the external nullifier as
// a Nullifier, the Merkle tree and root as id and root. Each hands its arguments on in the
// generator's (the Semaphore SDK's) order: key, external nullifier, signal, tree, root, credential.

/** [input] (the signal) hashed into the proof system's field. */
internal fun ProofGenerator.hashBytesToField(input: String): Either<CryptoError, String> = hashToField(input)

internal fun ProofGenerator.generateProof(
    privateKey: String,
    externalNullifier: Nullifier,
    signal: String,
    id: String,
    root: String,
    credentialType: CredentialType,
): Either<CryptoError, ZkpResult> = generateProof(privateKey, externalNullifier.value, signal, id, root, credentialType)

/** The credential cohort's proof: the generator's encoded proof. */
internal fun ProofGenerator.generateCredentialCohortProof(
    privateKey: String,
    externalNullifier: Nullifier,
    signal: String,
    id: String,
    root: String,
    credentialType: CredentialType,
): Either<CryptoError, ZkpResult> = generateEncodedProof(privateKey, externalNullifier.value, signal, id, root, credentialType)
