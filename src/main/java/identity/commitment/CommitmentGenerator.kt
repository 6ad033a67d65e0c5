package identity.commitment

import app.functional.Either
import app.identity.IdentityCommitment
import app.identity.VerificationType
import com.lanbetor.domain.common.error.AppError

/**
 * Makes the identity commitment of a wallet's private key for one credential type.
 */
interface CommitmentGenerator {
    fun createIdentityCommitment(privateKey: String, commitmentType: VerificationType): Either<AppError, IdentityCommitment>

    /** Runs the crypto library's own self-test. */
    fun runTestSuite()
}
