package proof

import app.functional.Either
import app.identity.Nullifier
import app.identity.ZkpResult
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.CryptoError

/** Zero-knowledge proofs of membership made from a wallet's private key. */
interface ProofGenerator {
    /** [input] hashed into the proof system's field. */
    fun hashToField(input: String): Either<CryptoError, String>

    fun generateProof(
        privateKey: String,
        merkleRoot: String,
        nonce: String,
        signal: String,
        externalNullifier: String,
        credentialType: CredentialType
    ): Either<CryptoError, ZkpResult>

    /** As [generateProof], with the proof in its encoded form. */
    fun generateEncodedProof(
        privateKey: String,
        merkleRoot: String,
        nonce: String,
        signal: String,
        externalNullifier: String,
        credentialType: CredentialType
    ): Either<CryptoError, ZkpResult>

    fun generateNullifierHash(
        privateKey: String,
        externalNullifier: String,
        credentialType: CredentialType
    ): Either<CryptoError, Nullifier>
}
