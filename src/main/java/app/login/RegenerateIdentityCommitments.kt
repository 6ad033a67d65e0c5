/*
 * Regenerates both the orb and the phone identity commitments for a verified user whose stored orb
 * id commitment equals the stored id commitment. Every step runs inside an effect block where each
 * bind stops the block at the first Left, so a failure in any read, generation or save ends the
 * run and comes back through toEither. The orb commitment is saved before the phone one is
 * generated, so a failure between them leaves only the orb value replaced.
 */
package app.login

import app.logging2.LogFormatter
import app.wallet.ensureWalletExists as ensureWallet
import com.lanbetor.domain.common.error.AppError
import app.commitment.IdentityCommitmentGenerator
import app.functional.effect.effect
import app.identity.VerificationType
import app.logging2.LogTag
import app.logging2.Logger
import outcome.Outcome
import domain.UserRepository
import app.signup.IsUserVerified
import wallet.WalletStore

class RegenerateIdentityCommitments(
    private val identityCommitmentGenerator: IdentityCommitmentGenerator,
    private val walletStore: WalletStore,
    private val userRepository: UserRepository,
    private val isUserVerified: IsUserVerified,
    private val logger: Logger
) {
    suspend operator fun invoke(): Outcome<AppError, Unit> = effect<AppError, Unit> {
        // An unverified user ends the run with Unit before any commitment is read.
        if (!bind(isUserVerified.isVerified())) {
            return@effect
        }

        val hashedIdCommitment = bind(userRepository.getIdCommitment())
        val hashedOrbIdCommitment = bind(userRepository.getOrbIdCommitment())

        // Regeneration needs both values non-empty and equal. The isEmptyValue checks keep two
        // empty values from counting as a match, and every other case returns early with Unit.
        if (!hashedIdCommitment.value.isEmptyValue &&
            !hashedOrbIdCommitment.value.isEmptyValue &&
            hashedIdCommitment == hashedOrbIdCommitment
        ) {
            // An orb id comm equal to the id comm marks a user hit by the wrong orb id comm bug
            logger.verbose(
                LogFormatter.format(
                    LogTag.IdentityCommitmentTag,
                    "Bug with wrong orb id comm affected this user, regenerating both id comms"
                )
            )
        } else {
            return@effect
        }

        // Both new commitments are derived from the same private key of the current wallet, after
        // ensureWallet accepts it.
        val walletAddress = bind(ensureWallet(bind(walletStore.currentWallet())))

        val newOrbIdentityCommitment =
            bind(
                identityCommitmentGenerator.generate(
                    walletAddress.privateKey,
                    VerificationType.ORB
                )
            )

        bind(userRepository.setOrbIdCommitment(newOrbIdentityCommitment.value))

        val newPhoneIdCommitment =
            bind(identityCommitmentGenerator.generate(walletAddress.privateKey, VerificationType.PHONE))

        bind(userRepository.setPhoneIdCommitment(newPhoneIdCommitment.value))

        // The message shows only abbreviated commitments: the old id commitment and the two new
        // ones.
        logger.debug(
            LogFormatter.format(
                LogTag.IdentityCommitmentTag,
                """Successfully regenerated identity commitments
                        |Old id comm: ${hashedIdCommitment.abbreviate()}, new orb id comm: ${newOrbIdentityCommitment.abbreviate()}, new phone id comm: ${newPhoneIdCommitment.abbreviate()}
                        """.trimMargin()
            )
        )
    }.toEither()
}
