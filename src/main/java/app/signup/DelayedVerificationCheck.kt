/*
 * Decides whether the current verified user is still inside a configured waiting period after
 * verification, and once that period has passed, turns the orb inclusion-proof status into a
 * Verdict. Default.load runs in an either block: it loads the user, reads the period length from
 * user configuration, compares verifiedAt plus that period with the current time, and asks the
 * inclusion-proof provider only after the period is over. Errors from the user lookup and from
 * requireLoggedInUser become the returned Left through bind. A failed inclusion-proof lookup is
 * not an error and yields NotDelayed. invoke forwards to load, so the check can also be used as a
 * generic value use case.
 */
package app.signup

import app.identity.LoggedInUserProvider
import app.config.GetUserConfigurationValue
import app.time.toEpoch
import app.flags.FeatureFlag.DelayedVerificationPeriodFlag
import app.functional.Either
import app.functional.either
import app.identity.TreeUpdateStatus
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging.Logger
import app.login.InclusionProofProvider
import app.time.DateTimeProvider
import usecase.ResultUseCase as GetValueUseCase
import domain.UserRepository
import app.verification4.Verdict
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch

interface DelayedVerificationCheck : GetValueUseCase<Verdict> {

  /** Whether the verified user is still in the delay after verification, and how far along. */
  suspend fun load(): Either<AppError, Verdict>

  /**
   * Only delegates, so both entry points give the same verdict.
   */
  override suspend fun invoke(): Either<AppError, Verdict> = load()

  /** A nullifier hash's verdict for an action (app.auth4's VerificationUseCase asks it). */
  data class Request2(val nullifier: String, val action: String, val isProductionBuild: Boolean)

  /**
   * Keeps no mutable state, so every load reads the user, the configuration and the clock again.
   */
  class Default(
    private val requireLoggedInUser: LoggedInUserProvider<Verdict>,
    private val userRepository: UserRepository,
    private val getUserConfigurationValue: GetUserConfigurationValue,
    private val dateTimeProvider: DateTimeProvider,
    private val getInclusionProof: InclusionProofProvider,
    private val logger: Logger
  ) : DelayedVerificationCheck {
    // The check@ label lets each branch return its verdict early from the lambda. Any Left bound
    // inside the either block ends load with that error.
    override suspend fun load(): Either<AppError, Verdict> = either {
      requireLoggedInUser check@{
        // A failed user lookup ends load with that error, not with a verdict.
        val user = userRepository.getUser().bind()
        // An unverified user has no delay period to be in, so the check stops before reading the
        // configuration or the inclusion proof.
        if (!user.isVerified) {
          logger.logDebug(
            LogFormatter.format(
              LogTag.OrbVerificationTag,
              "User is not verified, so no need to check delayed verification"
            )
          )
          return@check Verdict.NotDelayed
        }

        // The flag's value must be a Long, and it is wrapped as an Epoch duration.
        val periodDuration =
          Epoch(
            getUserConfigurationValue
              .getValue(DelayedVerificationPeriodFlag) as
              Long
          )

        val hasVerifiedAt = user.verifiedAt
        val verifiedAt = hasVerifiedAt.toEpoch()
        // The period ends at verifiedAt plus the duration. For example, verified at 1000 with a
        // duration of 600 gives 1600. At now = 1300 the user is still in the period, with 300
        // left.
        val hasPeriodExpiration = verifiedAt + periodDuration
        val now = Epoch(dateTimeProvider.now())
        logger.logDebug(
          LogFormatter.format(
            LogTag.OrbVerificationTag,
            "Calculating if user is in delayed verification period. Period duration: $periodDuration, verified at: $verifiedAt, period expiration: $hasPeriodExpiration, now: $now"
          )
        )
        if (now.isBefore(hasPeriodExpiration)) {
          // The remaining time is formatted as HH:mm only for the log. The verdict carries both
          // the remaining time and the full duration.
          val timeUntilExpiration = (hasPeriodExpiration - now)
          logger.logDebug(
            LogFormatter.format(
              LogTag.OrbVerificationTag,
              "User is in delayed verification period that ends in ${timeUntilExpiration.format("HH:mm")}"
            )
          )
          return@check Verdict.InDelayedPeriod(timeUntilExpiration, periodDuration)
        }

        // A Left from the provider returns NotDelayed, so a failed proof lookup after the period
        // never surfaces as an error.
        val inclusionProof =
          when (
            val result = getInclusionProof
              .execute(
                InclusionProofProvider.Request(CredentialType.ORB)
              )
          ) {
            is Either.Right -> result.value
            is Either.Left -> return@check Verdict.NotDelayed
          }

        // Mined maps to Mined, Pending and Processed both map to InProgress, and Unavailable and
        // Idle map to NotDelayed.
        return@check when (inclusionProof) {
          is TreeUpdateStatus.RootedTreeStatus.Mined -> Verdict.Mined
          is TreeUpdateStatus.RootedTreeStatus.Pending -> Verdict.InProgress
          is TreeUpdateStatus.RootedTreeStatus.Processed -> Verdict.InProgress
          TreeUpdateStatus.Unavailable -> Verdict.NotDelayed
          TreeUpdateStatus.Idle -> Verdict.NotDelayed
        }
      }.bind()
    }
  }
}
