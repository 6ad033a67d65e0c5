package fingerprint

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Gives this device's visitor id from the fingerprint service (FingerprintClient). */
interface VisitorIdProvider {
    /** The visitor id, or a FingerprintThrottleError / FingerprintAPIError when the service refuses. */
    suspend fun getVisitorId(): Either<AppError, String>

    /** The same as [getVisitorId], as app.events.FingerprintProvider calls it. */
    suspend fun fetchFingerprint(): Either<AppError, String> = getVisitorId()
}
