package app.verification

import app.functional.Either
import app.logging2.Logger2
import app.scheduling.PeriodicTask
import app.scheduling.PeriodicTaskFactory
import app.signup.IsUserVerified
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

interface StatusPoller {
    /**
     * Emits [StatusPoller.VerifiedSignal] once the user is verified
     *
     * @param timeoutMillis after this time has elapsed, polling will stop
     */
    fun startPolling(timeoutMillis: Long): Flow<VerifiedSignal>

    /**
     * Stops the polling started by [startPolling] and returns its result,
     * or [Either.Right] when no polling is running
     */
    suspend fun awaitVerification(): Either<AppError, Unit>

    class RestoreUseCaseImpl(
        val pollingJobFactory: PeriodicTaskFactory,
        val isUserVerified: IsUserVerified,
        val logger: Logger2
    ) : StatusPoller {
        // One shared slot: each startPolling collection replaces it, and awaitVerification stops
        // whichever job is current.
        var pollingJob: PeriodicTask? = null

        override suspend fun awaitVerification(): Either<AppError, Unit> {
            return pollingJob?.stop() ?: Either.Right(Unit)
        }

        // channelFlow is cold, so polling starts on each collection, not when this is called.
        override fun startPolling(
            timeoutMillis: Long
        ): Flow<VerifiedSignal> = channelFlow {
            VerificationPollingCoroutine(this@RestoreUseCaseImpl, timeoutMillis).start(this)
        }
    }

    /**
     * Carries no data; only its arrival matters.
     */
    object VerifiedSignal
}
