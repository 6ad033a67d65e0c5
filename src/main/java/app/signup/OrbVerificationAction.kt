/*
 * Moves a pending orb verification forward. It stops quietly when the user is already verified or
 * has no stored session. Otherwise it builds an identity commitment, loads the user's verification
 * token, asks the signup service for the session status, and acts on that status. A completed
 * status runs the ZKP verifier, and a terminal status clears the stored session. Each failed step
 * is logged and the run still ends with Right(Unit), so callers see no error from this path.
 * execute forwards to verify, so the action can run as a plain UseCase.
 */
package app.signup

import app.functional.Either
import app.functional.either
import app.functional.right
import app.identity.query.GetUserProfile
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging.Logger
import app.login.IdentityCommitmentProvider
import app.domain.verification.SessionStore
import app.usecase.UseCase
import app.verification.ExportUseCase
import com.lanbetor.domain.common.error.AppError

interface OrbVerificationAction : UseCase {

  /** Finishes a pending orb verification session once the signup service reports its outcome. */
  suspend fun verify(): Either<AppError, Unit>

  override suspend fun execute(): Either<AppError, Unit> = verify()
  /**
   * The verification session lives in verificationSessionStore. This class only reads it, and
   * clears it on a terminal status.
   */
  class DefaultOrbVerification(
    private val isUserVerified: IsUserVerified,
    private val verificationSessionStore: SessionStore,
    private val getUserVerificationToken: GetUserProfile,
    private val generateOrbIdentityCommitment: IdentityCommitmentProvider,
    private val signupService: ExportUseCase,
    private val verifyUserWIthZKP: ProofVerifier,
    private val logger: Logger
  ) : OrbVerificationAction {
    /**
     * This use case polls verification state and attempts to verify user when verified in signup service
     */
    override suspend fun verify(): Either<AppError, Unit> = either {
      // A failed check counts as not verified
      val isVerified =
        when (val result = isUserVerified.isVerified()) {
          is Either.Right -> result.value
          is Either.Left -> false
        }
      // An already verified user needs nothing more, so the run stops before the session store is
      // read. A failed check above lands here as false and continues.
      if (isVerified) {
        logger.logDebug(
          LogFormatter.format(
            LogTag.OrbVerificationTag,
            "User is verified and has to have identity commitment to be verified, so no action required"
          )
        )
        return@either
      }

      // Ensure user has verification session in progress
      if (verificationSessionStore.getSession() == null) {
        // With no stored session there is nothing to poll.
        logger.logDebug(
          LogFormatter.format(
            LogTag.OrbVerificationTag,
            "User not verified and does not have verification session in progress, so no action needed"
          )
        )
        return@either
      }
      // The commitment's value is sent to the signup service together with the token's value. If
      // building it fails, the run is logged at verbose level and ends with Right(Unit).
      val commitment =
        when (val result = generateOrbIdentityCommitment.load()) {
          is Either.Right -> result.value
          is Either.Left -> {
            logger.logVerbose(
              LogFormatter.format(LogTag.OrbVerificationTag, "There was an error while generating identity commitment")
            )
            return@either
          }
        }
      // A failure to load the token ends the run the same way, before any call to the signup
      // service.
      val userVerificationToken =
        when (val result = getUserVerificationToken.load()) {
          is Either.Right -> result.value
          is Either.Left -> {
            logger.logVerbose(
              LogFormatter.format(
                LogTag.OrbVerificationTag,
                "There was an error while getting user verification session token"
              )
            )
            return@either
          }
        }
      // The signup service's error value is included in the log, but it is not returned.
      val status =
        when (
          val result = signupService
            .execute(
              commitment.value,
              userVerificationToken.value
            )
        ) {
          is Either.Right -> result.value
          is Either.Left -> {
            logger.logVerbose(
              LogFormatter.format(
                LogTag.OrbVerificationTag,
                "There was an error while polling session status: ${result.value}"
              )
            )
            return@either
          }
        }
      // An active status changes nothing. The session stays stored, so a later call to verify
      // reaches this step again.
      if (status.isActiveState) {
        logger.logDebug(
          LogFormatter.format(
            LogTag.OrbVerificationTag,
            "Verification session status is transient ($status), no action required"
          )
        )
        Unit.right()
        return@either
      }

      // A verifier failure is only logged. The session is not cleared on this branch, so a later
      // call finds it again.
      if (status.isCompletedState) {
        logger.logDebug(
          LogFormatter.format(
            LogTag.OrbVerificationTag,
            "Verification session status is success, continuing to verification"
          )
        )
        when (val result = verifyUserWIthZKP.verify()) {
          is Either.Right -> {
            logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "User is successfully verified"))
          }
          is Either.Left -> {
            logger.logVerbose(
              LogFormatter.format(
                LogTag.OrbVerificationTag,
                "There was an error while calling verifyUserWIthZKP mutation: ${result.value}"
              )
            )
          }
        }
      } else if (status.isTerminalState) {
        logger.logVerbose(LogFormatter.format(LogTag.OrbVerificationTag, "Verification session status is failed: $status"))
        // Clearing the session makes later calls stop at the session check until a new session is
        // stored.
        verificationSessionStore.clear()
      }
      // Reached after a completed status, a terminal status, or a status that is neither active,
      // completed nor terminal. Each of these ends as Right(Unit).
      Unit.right()
    }
  }
}
