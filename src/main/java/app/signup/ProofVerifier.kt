/*
 * Builds a zero-knowledge proof for a fixed external nullifier and, if one is produced, sends it
 * to the verification repository, clearing the stored session once the repository accepts it.
 * Inside the either block, bind unwraps a Right, and a Left from either proof generation or the
 * check ends the call with that error. An Empty proof result ends the call as a success without
 * contacting the backend.
 */
package app.signup

import app.logging2.LogFormatter
import auth.verification.remote.VerificationRepository
import app.auth4.GenerateProofUseCase
import app.functional.Either
import app.functional.either
import app.identity.ProofResult2 as ProofResult
import app.identity.Nullifier
import app.logging2.LogTag
import app.logging2.Logger2
import app.domain.verification.SessionStore
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

interface ProofVerifier : UseCase {

	/** Sends a proof of the user's verification to the consumer backend. */
	suspend fun verifyUser(): Either<AppError, Unit>

	/**
	 * Running this as a UseCase goes through the same proof flow as verifyUser.
	 */
	override suspend fun execute(): Either<AppError, Unit> = verifyUser()

	/**
	 * This is just another entry point to verifyUser, so all three calls behave the same.
	 */
	suspend fun verify(): Either<AppError, Unit> = verifyUser()

	/** Generates a proof, used to verify the user against the consumer backend. */
	class ProofVerifierImpl(
		private val generateProofForExternalNullifier:
			GenerateProofUseCase,
		private val userService: VerificationRepository,
		private val sessionStore: SessionStore,
		private val logger: Logger2,
	) : ProofVerifier {

		override suspend fun verifyUser(): Either<AppError, Unit> {
			return either {
				logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "Verifying user with ZKP"))
				val result =
					generateProofForExternalNullifier(
						GenerateProofUseCase.Request(
							externalNullifier = Nullifier("0xB16B00B5"),
						),
					).bind()
				logger.logWarning(LogFormatter.format(LogTag.OrbVerificationTag, "Generated proof bundle: $result"))
				when (result) {
					// This branch yields Unit, so the caller sees success even though nothing was
					// sent.
					ProofResult.Empty -> {
						// Do nothing if proof is not generated
						logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "Proof is not generated"))
					}
					is ProofResult.Success -> {
						logger.logDebug(
							LogFormatter.format(LogTag.OrbVerificationTag, "Proof is generated, sending it to the consumer backend"),
						)
						val serialized =
							result.inclusionProof.serialize()
						val checkCodeResult =
							userService.checkCode(
								proof = result.proof,
								merkleRoot = serialized,
								nullifier = result.nullifier,
							)
						// Both outcomes are logged before bind, so a failure is recorded before it
						// ends the block.
						when (checkCodeResult) {
							is Either.Left -> {
								logger.logVerbose(
									LogFormatter.format(
										LogTag.OrbVerificationTag,
										"There was an error when verifying user with ZKP: ${checkCodeResult.value}",
									),
								)
							}
							is Either.Right -> {
								logger.logDebug(
									LogFormatter.format(
										LogTag.OrbVerificationTag,
										"User is successfully verified against consumer backend, deleting stored session",
									),
								)
							}
						}
						// A Left leaves the block here, so the session is cleared only after the
						// backend accepts the proof.
						checkCodeResult.bind()
						sessionStore.clear()
					}
				}
			}
		}

		companion object
	}
}
