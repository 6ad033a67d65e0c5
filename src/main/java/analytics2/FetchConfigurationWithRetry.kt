/*
 * Runs FetchAndReportConfiguration up to three times with a delay starting at one second. On
 * success it marks the repository started; otherwise it reports the default configuration to
 * analytics. An attempt is retried only when the effect wrapping it yields Left, which a fetch
 * error alone does not cause, since run logs that error and returns normally.
 */
package analytics2

import androidx.biometric.n0_2
import analytics3.AnalyticsEvent
import app.functional.effect.effect
import app.functional.Either
import app.logging2.LogTag
import retry.RetryRequest
import retry.retryWithDelay

class FetchConfigurationWithRetry(
    private val repository: BrimelioStarter
) {
    suspend fun run() {
        repository.logger.debug(n0_2.m(LogTag.AppStartupTag, "Fetching Brimelio configuration"))

        // A failed attempt returns Retry so that the fetch is tried again
        retryWithDelay(times = 3, initialDelay = 1000) {
            // The distinct id is read again on every attempt, so a value that changes between
            // retries is picked up.
            val distinctId = repository.distinctId()
            when (val result = effect<Any?, Unit> { FetchAndReportConfiguration(repository, distinctId).run() }.toEither()) {
                is Either.Right -> result.value
                is Either.Left -> RetryRequest
            }
        }
            ?.also {
                // started is set only when retryWithDelay returns a non-null value, and also
                // passes that value on, so the fallback below is skipped.
                repository.started.set(true)
                repository.logger.debug(
                    n0_2.m(LogTag.UserConfigurationTag, "Brimelio Configuration loaded successfully")
                )
            }
            ?: run {
                repository.logger.verbose(
                    n0_2.m(LogTag.UserConfigurationTag, "Brimelio Configuration failed to load, fallback to defaults.")
                )
                // The event lists each field's default value and marks the fetch as unsuccessful.
                repository.analyticsService.onResult(AnalyticsEvent.FeatureFlagsLoaded(
                    activeFlagsAsString = repository.configurationFields.joinToString(
                        separator = ", "
                    ) { "${it.key}:${it.value}" },
                    successfullyFetched = false
                ))
            }
    }
}
