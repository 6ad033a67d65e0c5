/*
 * Wraps the Semaphore SDK behind the ProofGenerator interface and returns every outcome as an
 * Either. Successful SDK results go Right; SDK error objects and any thrown Throwable go Left as a
 * CryptoError. The three methods that take a private key never pass the raw key to the SDK. They
 * pass the hex of its SHA-256 digest instead, so their outputs only match values derived the same
 * way. On exceptions only a fixed message goes to the logger, and the Throwable itself is carried
 * in the Left.
 */
package app.zkp

import androidx.biometric.n0_2
import app.functional.Either
import app.identity.Nullifier
import app.identity.ZkpResult
import app.logging2.LogTag
import app.logging2.Logger2
import app.text2.bytesToHex
import app.worldid.protocol.CredentialType
import app.worldid.protocol.toCredentialName
import com.lanbetor.crypto.SemaphoreSdk
import com.lanbetor.crypto.models.HashBytesToFieldResult
import com.lanbetor.crypto.models.ProofResult
import com.lanbetor.crypto.models.SemaphoreSdkError
import com.lanbetor.domain.common.error.CryptoError
import org.web3j.crypto.Hash
import proof.ProofGenerator

/**
 * Generates Semaphore ZKP.
 *
 * @param semaphoreSdk - Semaphore SDK instance.
 */
class SemaphoreProofGenerator(
    private val semaphoreSdk: SemaphoreSdk,
    private val logger: Logger2
) : ProofGenerator {
    /**
     * The SDK result is matched by type: known result types become Right or Left, and anything
     * else becomes a Left with a fixed message.
     */
    override fun hashToField(input: String): Either<CryptoError, String> {
        return try {
            when (val result = semaphoreSdk.hashBytesToField(input)) {
                is HashBytesToFieldResult -> {
                    Either.Right(result.value)
                }
                is SemaphoreSdkError -> {
                    Either.Left(CryptoError.SemaphoreSdkError(result.message))
                }
                else -> {
                    // Unexpected SDK result type
                    Either.Left(CryptoError.SemaphoreSdkError("Unknown reason of hashBytesToField"))
                }
            }
        } catch (e: Throwable) {
            // Only thrown exceptions are logged; SDK error objects return their Left without
            // logging.
            logger.logVerbose(n0_2.m(LogTag.CryptoTag,"Failed execute hash bytes to field"))
            // Thrown failures here map to SemaphoreError, while the two proof methods map them to
            // ZkpCreationError.
            Either.Left(CryptoError.SemaphoreError(e))
        }
    }

    override fun generateProof(
        privateKey: String,
        merkleRoot: String,
        nonce: String,
        signal: String,
        externalNullifier: String,
        credentialType: CredentialType
    ): Either<CryptoError, ZkpResult> {
        return try {
            // The key's UTF-8 bytes are hashed with SHA-256, and the 32-byte digest is turned into
            // text by bytesToHex. The SDK receives this text, not the key.
            val hashedIdentity = Hash.sha256(privateKey.toByteArray(Charsets.UTF_8)).bytesToHex()

            // The credential type reaches the SDK as the name string from toCredentialName.
            when (val result = semaphoreSdk.generateProof(
                hashedIdentity,
                merkleRoot,
                nonce,
                signal,
                externalNullifier,
                credentialType.toCredentialName()
            )) {
                is ProofResult -> {
                    // Both proof and nullifier are taken from the SDK result as they are.
                    Either.Right(ZkpResult(result.proof, result.nullifier))
                }
                is SemaphoreSdkError -> {
                    Either.Left(CryptoError.SemaphoreSdkError(result.message))
                }
                else -> {
                    // Unexpected SDK result type
                    Either.Left(CryptoError.SemaphoreSdkError("Unknown failure of generateProof"))
                }
            }
        } catch (e: Throwable) {
            logger.logVerbose(n0_2.m(LogTag.CryptoTag,"Failed to generate ZKP"))
            Either.Left(CryptoError.ZkpCreationError(e))
        }
    }

    /**
     * Follows the same flow as generateProof but calls the SDK's encoded-proof variant; error
     * mapping and logging are the same.
     */
    override fun generateEncodedProof(
        privateKey: String,
        merkleRoot: String,
        nonce: String,
        signal: String,
        externalNullifier: String,
        credentialType: CredentialType
    ): Either<CryptoError, ZkpResult> {
        return try {
            val hashedIdentity = Hash.sha256(privateKey.toByteArray(Charsets.UTF_8)).bytesToHex()

            when (val result = semaphoreSdk.generateEncodedProof(
                hashedIdentity,
                merkleRoot,
                nonce,
                signal,
                externalNullifier,
                credentialType.toCredentialName()
            )) {
                is ProofResult -> {
                    Either.Right(ZkpResult(result.proof, result.nullifier))
                }
                is SemaphoreSdkError -> {
                    Either.Left(CryptoError.SemaphoreSdkError(result.message))
                }
                else -> {
                    // Unexpected SDK result type
                    Either.Left(CryptoError.SemaphoreSdkError("Unknown failure of generateEncodedProof"))
                }
            }
        } catch (e: Throwable) {
            logger.logVerbose(n0_2.m(LogTag.CryptoTag, "Failed to generate ZKP"))
            Either.Left(CryptoError.ZkpCreationError(e))
        }
    }

    /**
     * Unlike the proof methods, the SDK return value is not type-checked. Whatever it returns is
     * wrapped as a Nullifier, and only a thrown exception gives a Left.
     */
    override fun generateNullifierHash(
        privateKey: String,
        externalNullifier: String,
        credentialType: CredentialType
    ): Either<CryptoError, Nullifier> {
        return try {
            // Uses the same hashed identity as the proof methods, so all three give the SDK the
            // same identity input for a given key.
            val hashedIdentity = Hash.sha256(privateKey.toByteArray(Charsets.UTF_8)).bytesToHex()

            Either.Right(
                Nullifier(
                    semaphoreSdk.generateNullifierHash(
                        hashedIdentity,
                        externalNullifier,
                        credentialType.toCredentialName()
                    )
                )
            )
        } catch (e: Throwable) {
            logger.logVerbose(n0_2.m(LogTag.CryptoTag,"Failed to generate nullifier hash"))
            // Thrown failures map to SemaphoreError here, not ZkpCreationError.
            Either.Left(CryptoError.SemaphoreError(e))
        }
    }
}
