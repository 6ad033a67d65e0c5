/*
 * Fetches remote feature flags for one distinct id and turns them into key-value pairs, or into a
 * BrimelioFetchError on any failure. Each call builds the API through the factory and waits for
 * ensureLoaded. It then sends the tracking service's properties with the request. Finally it keeps
 * only the boolean and string values from the flags and payloads merged together.
 */
package analytics2

import analytics.settings.ApiClientProvider
import app.functional.Either
import com.lanbetor.data.userConfiguration.brimelio.Request
import com.lanbetor.domain.common.error.ConfigurationError
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import app.tracking.TrackingService

class BrimelioConfigurationFetcher(
    private val brimelioConfigurationApi: () -> BrimelioApi,
    private val secrets: ApiClientProvider,
    private val analyticStaticProperty: TrackingService
) {
    suspend fun fetchConfiguration(
        distinctId: String?
    ): Either<ConfigurationError.BrimelioFetchError, List<Pair<String, Any>>> {
        val result: Either<Throwable, List<Pair<String, Any>>> = try {
            // The API is built through the factory on every call, so an exception from the factory
            // is caught below like any other.
            val api = brimelioConfigurationApi()
            secrets.ensureLoaded()

            val removeProperties = analyticStaticProperty.getProperties()
            // A null distinctId is sent as an empty string instead of failing the call.
            val request = Request("YOUR_BRIMELIO_PROJECT_API_KEY", distinctId.orEmpty(), removeProperties)
            val featureFlags = api.fetchFeatureFlags(request)

            // Map plus lets a payload replace a flag with the same key: flag beta=true and payload
            // beta="v2" yield beta to "v2". Entries whose value is neither a boolean nor a string
            // are dropped.
            Either.Right(
                (featureFlags.featureFlags + featureFlags.featureFlagPayloads)
                    .mapNotNull { entry -> entry.toConfigValue()?.let { value -> entry.key to value } }
            )
        } catch (e: Throwable) {
            // Any throwable, including one from ensureLoaded, ends up as BrimelioFetchError after
            // the mapping below.
            Either.Left(e)
        }
        return when (result) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(ConfigurationError.BrimelioFetchError(result.value))
        }
    }

    // Booleans and strings are the only supported flag values
    private fun Map.Entry<String, JsonElement>.toConfigValue(): Any? {
        return when {
            // This check runs before isString, so a string payload "true" becomes Boolean true,
            // while the number 3 fails both checks and returns null.
            value is JsonPrimitive && value.jsonPrimitive.booleanOrNull != null ->
                value.jsonPrimitive.boolean
            value is JsonPrimitive && value.jsonPrimitive.isString -> value.jsonPrimitive.content
            else -> null
        }
    }
}
