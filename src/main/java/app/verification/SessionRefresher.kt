/*
 * Keeps a verification session fresh: each collection of the polling flow starts a session at
 * once, then starts another on every tick of a 1000 ms periodic task, sending each result
 * downstream. The task sits in a field shared by both methods, so refreshSession stops the task
 * the latest collection created.
 */
package app.verification

import app.logging2.LogFormatter
import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import functional.asFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.logging2.LogTag
import app.logging2.Logger
import app.payment.QrCode
import app.scheduling.PeriodicTask
import app.scheduling.PeriodicTaskFactory
import app.verification4.VerificationSession
import app.signup.SessionProvider

interface SessionRefresher {

  fun createPollingFlow(): Flow<Either<AppError, VerificationSession>>

  suspend fun refreshSession(): Either<AppError, Unit>

  class Impl(
    private val pollingJobFactory: PeriodicTaskFactory,
    private val startUserVerificationSession: SessionProvider,
    private val logger: Logger
  ) : SessionRefresher {

    private var session: PeriodicTask? = null

    // channelFlow is cold, so stopping the old task, creating the new one and the first session
    // start happen on each collection, not when this method is called.
    override fun createPollingFlow(): Flow<Either<AppError, VerificationSession>> =
      channelFlow {
        val expirationCheckIntervalMillis = 1000L
        session?.stop()
        logger.debug(
          LogFormatter.format(
            LogTag.OrbVerification,
            "Starting session creation with expiration check interval $expirationCheckIntervalMillis"
          )
        )
        // With a Long.MAX_VALUE duration the task runs on the interval, and the predicate below
        // returns false on every tick.
        session = pollingJobFactory.newTask(
          duration = Long.MAX_VALUE,
          interval = expirationCheckIntervalMillis,
        )

        send(startUserVerificationSession.execute())
        session
          ?.execute(
            predicate = {
              // Current session has expired. Start a new one
              logger.debug(
                LogFormatter.format(
                  LogTag.OrbVerification,
                  "Possibly refreshing the session"
                )
              )
              send(startUserVerificationSession.execute())

              false
            },
            task = {
              // Nothing to do when the task completes
            }
          )
          // Without a task result only a failure value is built; nothing is sent
          ?: QrCode("").asFailure()
      }

    // With no stored task, or a null result from stop, this returns Right(Unit).
    override suspend fun refreshSession(): Either<AppError, Unit> {
      return this.session
        ?.stop()
        ?: Either.Right(Unit)
    }
  }
}
