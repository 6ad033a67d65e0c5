package verdict

import app.fraudverdict.FraudVerdict
import app.functional.Either
import com.lanbetor.domain.common.error.AppError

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
}
