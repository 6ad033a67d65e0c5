/*
 * Fetches a visitor fingerprint from the fingerprint service by way of runOrAwait and a
 * shared-preferences lookup under the "fingerprint" key. The fetch is retried when the service is
 * throttled. The synchronous get reads that same preference and returns null until a value has
 * been stored under it.
 */
package app.events

import android.content.SharedPreferences
import app.functional.Either
import app.logging2.Logger2
import app.result.retryWithDelaySuspend
import com.lanbetor.domain.common.error.AppError
import concurrency.RunOrAwait
import deviceid.ApiClient
import fingerprint.VisitorIdProvider
import preferences.getOrFetchCached

class FingerprintProvider(
    private val fingerprintService: VisitorIdProvider,
    private val runOrAwait: RunOrAwait<String?>,
    private val sharedPrefs: SharedPreferences,
    private val logger: Logger2
) : ApiClient {
    override suspend fun getFingerprint(retriesOnTimeout: Int): Either<AppError, String> {
        return runOrAwait.execute {
            sharedPrefs.getOrFetchCached(KEY_FINGERPRINT) {
                // The retry predicate matches only throttle errors, and attempts are spaced 1000
                // ms apart; a null result from the retry helper becomes a timed-out API error.
                retryWithDelaySuspend(
                    retriesOnTimeout,
                    delayMillis = 1000,
                    predicate = { it is AppError.FingerprintThrottleError }) {
                    val result = fingerprintService.fetchFingerprint()
                    if (result is Either.Left) {
                        logger.logDebug("Fingerprint request error. ${result.value}")
                    }
                    result
                }
                    ?: Either.Left(AppError.FingerprintAPIError("", "Fingerprint request timed out"))
            }
        }
    }

    override fun get(): String? = sharedPrefs.getString(KEY_FINGERPRINT, null)

    companion object {
        private const val KEY_FINGERPRINT = "fingerprint"
    }
}
