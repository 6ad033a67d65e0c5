package deviceid

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Gives this device's fingerprint, asking again up to [getFingerprint]'s retries when throttled. */
interface ApiClient {
    suspend fun getFingerprint(retriesOnTimeout: Int): Either<AppError, String>

    /** The fingerprint kept from an earlier fetch, without fetching; null when there is none. */
    fun get(): String?

    /** The same as [getFingerprint], as the landing FingerprintReducer calls it. */
    suspend operator fun invoke(retriesOnTimeout: Int): Either<AppError, String> = getFingerprint(retriesOnTimeout)
}
