/*
 * Polls a verification session's status on a periodic task until it completes, fails or the
 * timeout passes, and reports the outcome as one Either through a flow. Each check builds an
 * identity commitment and asks the signup service for the status with that commitment and the
 * session token. The running task is kept in one field, so starting a new poll stops the previous
 * one and refreshSession stops the latest.
 */
package app.verification

import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import functional.asFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.logging2.Logger2 as Logger
import app.login.IdentityCommitmentProvider
import app.login.InclusionProofProvider
import app.scheduling.PeriodicTask
import app.scheduling.PeriodicTaskFactory
import app.verification4.VerificationSession
import app.verification4.VerificationStatus as VerificationSessionStatus
import app.domain.verification.SessionStore as VerificationSessionStore

interface VerificationSessionManager {

  suspend fun refreshSession(): Either<AppError, Unit>

  fun pollSession(timeout: Long, session: VerificationSession): Flow<Either<AppError, Unit>>

  data class VerificationSessionFailed(val status: VerificationSessionStatus)

  object IdleState

  object UnknownState

  class Impl(
    private val pollingJobFactory: PeriodicTaskFactory,
    private val generateOrbIdentityCommitment: IdentityCommitmentProvider,
    private val signupService: ExportUseCase,
    private val getInclusionProof: InclusionProofProvider,
    private val verificationSessionStore: VerificationSessionStore,
    private val logger: Logger
  ) : VerificationSessionManager {

    companion object

    /**
     * Shared by pollSession and refreshSession; the pollSession parameter of the same name shadows
     * it, which is why pollSession reaches it through the this@Impl qualifier.
     */
    private var session: PeriodicTask? = null

    /**
     * Stops the current polling task, if there is one.
     *
     * @return Left(_) if there was an error when stopping the task, Right(_) otherwise.
     */
    override suspend fun refreshSession(): Either<AppError, Unit> {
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
        // The status is checked every 3000 ms until the timeout. A failed check, or a session that
        // ended without completing, is the failure; a null failure means the session completed or
        // the timeout passed while it was still running.
        this@Impl.session?.stop()
        // The timeout becomes the task's duration; for example, a 9000 ms timeout spans three 3000
        // ms intervals.
        val task = pollingJobFactory.newTask(duration = timeout, interval = 3000L)
        this@Impl.session = task
        var sessionFailure: AppError? = null
        task.execute(
          predicate = {
            val status = generateOrbIdentityCommitment()
              .flatMap { signupService.pollStatus(it.value, session.token.value) }
            when {
              status is Either.Left -> {
                sessionFailure = status.value
                true
              }
              // Terminal is checked before completed, so a status that reports both is treated as
              // a failure.
              status is Either.Right && status.value.isTerminalState -> {
                sessionFailure = AppError.GenericError(IllegalStateException("Verification session ended: ${status.value}"))
                true
              }
              else -> status is Either.Right && status.value.isCompletedState
            }
          },
          task = {},
        )
        // Copied into a val because a var assigned inside the predicate lambda cannot be
        // smart-cast after it.
        val failure = sessionFailure

        if (failure != null) {
          logger.debug("An error occurred while checking the proof=$failure")
          // Returning here ends the block, so each collection emits only one value: this failure
          // or the Right below.
          return@channelFlow send(failure.asFailure())
        }
        send(Either.Right(Unit))
      }
  }
}
