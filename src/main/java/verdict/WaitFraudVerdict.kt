package verdict

import app.fraudverdict.FraudVerdict
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for the fraud engine's verdict on one fraud id (it arrives as a silent push): null when
 * none came within the timeout.
 */
interface WaitFraudVerdict {
    suspend fun execute(request: VerdictRequest): Either<AppError, FraudVerdict?>

    data class VerdictRequest(
        val fraudId: String,
        val fraudEngineResponseTimeoutInSeconds: Long,
    )

    /**
     * Waits on [verdicts] (the stream the silent-push handler emits into, which replays the last
     * verdict) for the first one of the request's fraud id.
     */
    class Impl(private val verdicts: SharedFlow<FraudVerdict>) : WaitFraudVerdict {
        override suspend fun execute(request: VerdictRequest): Either<AppError, FraudVerdict?> =
            Either.Right(
                withTimeoutOrNull(request.fraudEngineResponseTimeoutInSeconds * 1000) {
                    verdicts.first { it.fraudId == request.fraudId }
                },
            )
    }
}
