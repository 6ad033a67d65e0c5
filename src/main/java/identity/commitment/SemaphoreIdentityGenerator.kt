/*
 * Derives an identity commitment from a private key. The key is hashed with SHA-256, and the hex
 * digest goes to the Semaphore SDK together with a prefix chosen by verification type. The id the
 * SDK returns is then formatted. SDK errors and unexpected result types become SemaphoreSdkError,
 * anything thrown becomes IdentityCommitmentCreationError, and the method never throws.
 */
package identity.commitment

import androidx.biometric.n0_2
import app.functional.Either
import app.identity.IdentityCommitment
import app.identity.VerificationType
import app.identity.formatCommitmentId
import app.logging2.LogTag
import app.logging2.Logger2
import app.text2.bytesToHex
import com.lanbetor.crypto.SemaphoreSdk
import com.lanbetor.crypto.models.IdentityCommitmentSdkResult
import com.lanbetor.crypto.models.SemaphoreSdkError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.CryptoError
import org.web3j.crypto.Hash

class SemaphoreIdentityGenerator(
    private val semaphoreSdk: SemaphoreSdk,
    private val logger: Logger2
) : CommitmentGenerator {
    override fun createIdentityCommitment(
        privateKey: String,
        commitmentType: VerificationType
    ): Either<AppError, IdentityCommitment> {
        try {
            // toByteArray uses UTF-8, so the raw key text is what gets hashed, not bytes decoded
            // from it.
            val hashedPrivateKeyBytes = Hash.sha256(privateKey.toByteArray())
            val hashedPrivateKey = hashedPrivateKeyBytes.bytesToHex()

            // Only phone credentials use a prefix for the commitment id
            val idPrefix = when (commitmentType) {
                VerificationType.ORB -> null
                VerificationType.PHONE -> "phone_credential"
            }
            // The SDK result is matched by runtime type, and any type other than the two handled
            // ones becomes a generic SemaphoreSdkError.
            return when (val result = semaphoreSdk.generateCommitmentId(hashedPrivateKey, idPrefix)) {
                is IdentityCommitmentSdkResult ->
                    Either.Right(IdentityCommitment(formatCommitmentId(result.commitmentId)))
                is SemaphoreSdkError ->
                    Either.Left(CryptoError.SemaphoreSdkError(result.message))
                else ->
                    Either.Left(CryptoError.SemaphoreSdkError("Unknown failure of generateCommitmentId"))
            }
        } catch (t: Throwable) {
            // Only a fixed message is logged; the throwable itself is kept inside the returned
            // error.
            logger.verbose(n0_2.m(LogTag.CryptoTag, "Failed to generate commitment id"))

            return Either.Left(CryptoError.IdentityCommitmentCreationError(t))
        }
    }

    /**
     * Delegates directly to the SDK's own test suite.
     */
    override fun runTestSuite() {
        semaphoreSdk.runTestSuite()
    }
}
