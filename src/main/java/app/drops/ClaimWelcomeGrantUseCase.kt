/*
 * Claims the welcome grant directly from the drops repository and returns the repository's Either
 * unchanged, logging the outcome on the way. Unlike the other claims, it registers no transaction
 * id with a poller and does not wrap the call in a flow builder.
 */
package app.drops

import androidx.biometric.n0_2
import app.functional.Either
import app.drops.data.DropsRepository
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import app.usecase.UseCase
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError

interface ClaimWelcomeGrantUseCase : UseCase {

    class ClaimWelcomeGrantImpl(
        private val repo: DropsRepository,
        private val logger: Logger2
    ) : ClaimWelcomeGrantUseCase {
        override suspend fun execute(): Either<AppError, Unit> {
            val result = repo.claimWelcomeGrant()
            if (result is Either.Left) {
                val error = result.value
                // The error message is attached to the request info only when the error is an
                // ApiError; otherwise an empty string is sent.
                logger.logVerbose(
                    LogFormatter.format(LogTag.ClaimingTag, "Failed to claim welcome grant $error"),
                    *RequestInfo.error("grants", "claimWelcomeGrant", if (error is ApiError) error.message else "").toTypedArray()
                )
            }
            if (result is Either.Right) {
                logger.logDebug(
                    n0_2.m(LogTag.ClaimingTag, "Successfully claimed welcome grant"),
                    *RequestInfo.success("grants", "claimWelcomeGrant").toTypedArray()
                )
            }
            return result
        }
    }
}
