package app.verification

import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import functional.asFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.logging2.Logger
import app.login.IdentityCommitmentProvider
import app.login.InclusionProofProvider
import app.scheduling.PeriodicTask
import app.scheduling.PeriodicTaskFactory
import app.verification4.VerificationSession
import sessions.VerificationSessionStatus
import storage.VerificationSessionStore

interface VerificationSessionManager {

  suspend fun refreshSession(): Either<AppError, Unit>

  fun pollSession(timeout: Long, session: VerificationSession): Flow<Either<AppError, Unit>>

  data class VerificationSessionFailed(val status: VerificationSessionStatus)

  object IdleState

  object UnknownState

  class Impl(
    private val pollingJobFactory: PeriodicTaskFactory,
    private val generateOrbIdentityCommitment: IdentityCommitmentProvider,
    private val signupService: SignupService,
    private val getInclusionProof: InclusionProofProvider,
    private val verificationSessionStore: VerificationSessionStore,
    private val logger: Logger
  ) : VerificationSessionManager {

    companion object

    private var session: PeriodicTask? = null

    /**
     * Stops the current polling task, if there is one.
     *
     * @return Left(_) if there was an error when stopping the task, Right(_) otherwise.
     */
    override suspend fun refreshSession(): Either<AppError, Unit> {
      // With no task held, this reports success without stopping anything.
      return this.session
        ?.stop()
        ?: Either.Right(Unit)
    }

    override fun pollSession(timeout: Long, session: VerificationSession): Flow<Either<AppError, Unit>> =
      channelFlow<Either<AppError, Unit>> {
        logger.debug(
          "Polling the session with timeoutInMillis=$timeout, " +
          "initiating blocking check for "
        )
        // The check runs every 3000 ms until the timeout, counted from the current time. A null
        // result means the session completed.
        val failure = session.issuer
          .completed(currentTime = System.currentTimeMillis())
          .bind(
            session,
            checkTimeout = timeout,
            checkStateInterval = 3000L,
          )

        if (failure != null) {
          logger.debug("An error occurred while checking the proof=${failure.message}")
          // Returning here keeps the flow to a single value, either this failure or Right(Unit).
          return@channelFlow send(failure.asFailure())
        }
        send(Either.Right(Unit))
      }
  }
}
