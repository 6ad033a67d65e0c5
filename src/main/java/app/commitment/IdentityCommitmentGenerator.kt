/*
 * Wraps a CommitmentGenerator: generate hands the private key and verification type straight to it
 * and returns its Either unchanged, with an AppError on the left when it fails.
 */
package app.commitment

import app.functional.Either
import app.identity.IdentityCommitment
import app.identity.VerificationType
import com.lanbetor.domain.common.error.AppError
import identity.commitment.CommitmentGenerator

/** Makes the identity commitment of a wallet's private key for one verification type. */
class IdentityCommitmentGenerator(
    private val commitmentGenerator: CommitmentGenerator,
) {
    fun generate(privateKey: String, verificationType: VerificationType): Either<AppError, IdentityCommitment> =
        commitmentGenerator.createIdentityCommitment(privateKey, verificationType)

    /**
     * Lets callers use the generator as a function; it gives exactly what generate gives.
     */
    operator fun invoke(privateKey: String, verificationType: VerificationType): Either<AppError, IdentityCommitment> =
        generate(privateKey, verificationType)
}
