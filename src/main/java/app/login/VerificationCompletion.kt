/*
 * Finishes a verification session and then brings the user's identity commitments up to date,
 * returning Either<AppError, Unit>. invoke runs inside an either block. A failure to finish the
 * session is only logged. The phone commitment sync and the regeneration of the ORB commitment are
 * both bound in that order, so an error from the first skips the second.
 */
package app.login

import app.logging2.LogFormatter
import com.lanbetor.domain.common.error.AppError
import app.functional.effect.either
import app.functional.Either
import app.functional.right
import app.commitment.IdentityCommitmentGenerator
import app.logging2.LogTag
import app.logging2.Logger
import domain.UserRepository
import usecase.UseCase
import app.signup.IsUserVerified
import app.signup.OrbVerificationAction
import wallet.WalletStore

interface VerificationCompletion : UseCase {
    class VerificationCompletionImpl(
        internal val userRepository: UserRepository,
        private val isUserVerified: IsUserVerified,
        internal val walletStore: WalletStore,
        internal val identityCommitmentGenerator: IdentityCommitmentGenerator,
        private val finishVerificationSession : OrbVerificationAction,
        internal val logger: Logger
    ) : VerificationCompletion {

        /**
         * Updates the phone identity commitment.
         */
        private suspend fun updatePhoneCommitment(): Either<AppError, Unit> =
            PhoneCommitmentSync(this).sync().onLeft {
                // Logging does not swallow the error; the Left is still returned to invoke, which
                // binds it.
                logger.error(
                    LogFormatter.format(
                        LogTag.IdentityCommitment,
                        "Phone identity commitment not updated because of error"
                    )
                )
            }

        /**
         * Regenerates the identity commitment of a verified user.
         */
        private suspend fun syncRegenerate(): Either<AppError, Unit> =
            either<AppError, Unit> {
                // For an unverified user nothing is regenerated and the block yields Unit; an
                // error from the check itself ends the block.
                if (bind(isUserVerified.isVerified())) {
                    // The binds run from inside out: active wallet, then a commitment generated
                    // from its private key for ORB, then the repository update with that
                    // commitment's value.
                    bind(userRepository.updateIdentityCommitment(bind(identityCommitmentGenerator(bind(walletStore.activeWallet()).privateKey, app.identity.VerificationType.ORB)).value))
                }
            }

        /**
         * Finishes the verification session and ensures the identity commitments.
         */
        override suspend operator fun invoke(): Either<AppError, Unit> = either<AppError, Unit> {
            logger.info(
                LogFormatter.format(
                    LogTag.IdentityCommitment,
                    "Ensuring identity commitments"
                )
            )

            // The result is not bound, so a failed session finish is logged and the commitment
            // updates still run.
            finishVerificationSession().onLeft {
                logger.error(
                    LogFormatter.format(
                        LogTag.IdentityCommitment,
                        "Finishing verification session failed"
                    )
                )
            }

            // Order matters: a Left from the phone sync stops the block before regeneration.
            bind(updatePhoneCommitment())
            bind(syncRegenerate())

            Unit.right().bind()
        }
    }
}
