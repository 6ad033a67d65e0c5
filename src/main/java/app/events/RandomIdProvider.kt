package app.events

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import deviceid.ApiClient
import deviceid.ApiRequestFactory
import java.util.UUID

/**
 * The fallback id generator in case device hardware id's are not available.
 */
class RandomIdProvider : ApiRequestFactory, ApiClient {

    /**
     * Returns a new UUID on every call.
     */
    override fun get(): String = UUID.randomUUID().toString()

    /**
     * The same random value is returned on every fingerprint request.
     */
    private val randomFingerprint by lazy { UUID.randomUUID().toString() }
    /**
     * Always Right, stable for this instance's lifetime.
     */
    override suspend fun getFingerprint(retriesOnTimeout: Int): Either<AppError, String> =
        Either.Right(randomFingerprint)
}
