/*
 * Fetches the configuration for one user id and writes each fetched value into the user
 * configuration when a field with that key exists and the types agree. It then reports the fetched
 * pairs to analytics and to the logger. The repository supplies the fetcher, the field list, the
 * value store, the analytics service and the logger. A failed fetch is only logged, and run still
 * returns normally.
 */
package analytics2

import androidx.biometric.n0_2
import analytics3.AnalyticsEvent
import app.functional.Either
import app.logging2.LogTag
import app.logging2.RequestInfo
import tracking.trackFetch as eventProperties

class FetchAndReportConfiguration(
    private val repository: BrimelioStarter,
    private val userId: String
) {
    suspend fun run() {
        when (val result = repository.remoteConfigRepository.fetchConfiguration(userId)) {
            is Either.Right -> {
                val config = result.value
                config.forEach { (fetchedKey: String, fetchedValue: Any?) ->
                    val configKey =
                        repository.configurationFields.find { it.key == fetchedKey }
                    if (configKey != null) {
                        try {
                            // The field's default value decides the expected type. With a Boolean
                            // default and fetched "on", the cast throws ClassCastException, which
                            // is logged below and leaves the stored value unchanged. Defaults of
                            // any other type are never overwritten.
                            val optimisticValue = when (configKey.value) {
                                is Boolean -> fetchedValue as Boolean
                                is String -> fetchedValue as String
                                else -> null
                            }
                            if (optimisticValue != null) {
                                repository.userConfiguration.values[configKey] = optimisticValue
                            }
                        } catch (e: Exception) {
                            repository.logger.verbose(
                                n0_2.m(LogTag.ConfigurationTag, "Wrong type cast for: $fetchedKey")
                            )
                        }
                    }
                }

                // The content is joined as key:value pairs, for example dark:true, theme:v2, and
                // the same string goes to both the analytics event and the debug log.
                val configContent = config.joinToString(
                    separator = ", "
                ) { "${it.first}:${it.second}" }

                repository.analyticsService.onResult(AnalyticsEvent.FeatureFlagsLoaded(
                    activeFlagsAsString = configContent,
                    successfullyFetched = true
                ))

                repository.logger.debug(
                    n0_2.m(LogTag.UserConfigurationTag, "Successfully fetched Brimelio configuration"),
                    *eventProperties(
                        exceptionBucket = "brimelio",
                        exceptedCrashPoint = "fetchBrimelioConfiguration",
                        config = configContent,
                        success = true
                    ).toTypedArray()
                )
            }
            is Either.Left -> {
                // No FeatureFlagsLoaded event is sent on this path; only the error cause is
                // logged.
                repository.logger.verbose(
                    n0_2.m(
                        LogTag.UserConfigurationTag,
                        "Failed Location Feature Flags Fetch From Remote Repository"
                    ),
                    *RequestInfo.failure("brimelio", "fetchBrimelioConfiguration", result.value.cause).toTypedArray()
                )
            }
        }
    }
}
