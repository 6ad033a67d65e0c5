package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the withdraw and deposit (ramp) operations.

/**
 * The fiat ramps: the payment processor of a country (seed "processors", keyed by country code)
 * and the withdraw providers (seed "withdrawProviders": exchanges and wallets).
 * - `ProcessorQuery(countryId)`: the country's processor, or null where none serves it;
 * - `WithdrawProviders`: the providers, featured ones first.
 */
class Ramp(backend: BackendStandIn) : Area(backend) {
    private val processors = backend.seed("processors") as? JsonObject ?: JsonObject(emptyMap())
    private val providers = (backend.seed("withdrawProviders") as? JsonArray).orEmpty().map { it.asObject() }

    init {
        backend.graphql("ProcessorQuery") { call ->
            call.user()
            val country = call.stringOrNull("countryId")?.uppercase()
            obj("processor" to processors[country]?.asObject()?.let { JsonObject(it + obj("__typename" to "processor", "id" to country)) })
        }
        backend.graphql("WithdrawProviders") { call ->
            call.user()
            obj("withdrawProvider" to providers.sortedByDescending { it.text("isFeatured") == "true" }
                .map { JsonObject(it + obj("__typename" to "withdrawProvider")) })
        }
    }
}
