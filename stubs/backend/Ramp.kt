package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the withdraw and deposit (ramp) operations.

/**
 * The fiat ramps: the payment processor of a country (seed "processors", keyed by country code)
 * and the withdraw providers (seed "withdrawProviders": exchanges and wallets).
 * - `ProcessorQuery(countryId)`: the country's processor, or null where none serves it;
 * - `WithdrawProviders`: the providers, featured ones first;
 * - `POST /api/quote` (the withdraw quote of `cryptoAmount` dollars into `currency`): seed
 *   "withdrawQuote" takes its `feePercent` off the amount and converts it and the rest at the currency's
 *   rate (no currency: dollars); an unknown currency is refused;
 * - `GET /api/countries`: the deposit countries (seed "depositCountries": name, code, currencyCode);
 * - `POST /api/countries` (`action` "offramp"): the countries card and bank withdrawals serve (seed
 *   "withdrawCountries");
 * - `POST /api/preflight` (a deposit's `countryCode`, `currencyCode`, `pkid` = the user's id): that
 *   country's `min_amount`, `deposit_methods` and `duration_string`; another currency or an unknown
 *   user is refused; a withdrawal's (`action` "offramp"): its country's `min_amount` and `max_amount`.
 */
class Ramp(backend: BackendStandIn) : Area(backend) {
    private val processors = backend.seed("processors") as? JsonObject ?: JsonObject(emptyMap())
    private val quote = backend.seed("withdrawQuote")?.asObject() ?: JsonObject(emptyMap())
    private val providers = (backend.seed("withdrawProviders") as? JsonArray).orEmpty().map { it.asObject() }
    private val depositCountries = (backend.seed("depositCountries") as? JsonArray).orEmpty().map { it.asObject() }
    private val withdrawCountries = (backend.seed("withdrawCountries") as? JsonArray).orEmpty().map { it.asObject() }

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
        backend.rest("POST", "/api/quote") { call ->
            val amount = (call.json as JsonObject).text("cryptoAmount")?.toDoubleOrNull()
                ?: throw BackendError("INPUT_VALIDATION", "cryptoAmount is required")
            val currency = call.stringOrNull("currency").orEmpty()
            val rate = if (currency.isEmpty()) 1.0 else quote["rates"]?.asObject()?.text(currency)?.toDouble()
                ?: throw BackendError("INPUT_VALIDATION", "no quote for $currency")
            val fee = amount * (quote.text("feePercent")?.toDouble() ?: 0.0) / 100
            obj("exchange_rate" to rate, "net_crypto" to amount - fee, "net_fiat" to (amount - fee) * rate, "total_fee" to fee * rate)
        }
        backend.rest("GET", "/api/countries") { _ ->
            json(depositCountries.map { c -> obj("name" to c.text("name"), "code" to c.text("code"), "currencyCode" to c.text("currencyCode")) })
        }
        backend.rest("POST", "/api/countries") { _ ->
            json(withdrawCountries.map { c -> obj("name" to c.text("name"), "code" to c.text("code"), "currencyCode" to c.text("currencyCode")) })
        }
        backend.rest("POST", "/api/preflight") { call ->
            if (call.stringOrNull("action") == "offramp") {
                val country = withdrawCountries.find { it.text("code") == call.string("countryCode") && it.text("currencyCode") == call.string("currencyCode") }
                    ?: throw BackendError("INPUT_VALIDATION", "no withdrawals in ${call.string("currencyCode")} to ${call.string("countryCode")}")
                backend.area<Session>().allUsers.find { it.id == call.string("pkid") } ?: throw BackendError("UNAUTHORIZED", "unknown pkid", 401)
                return@rest obj("min_amount" to country.text("minAmount")!!.toDouble(), "max_amount" to country.text("maxAmount")!!.toDouble(),
                    "external_provider_public_key" to "", "signatureRequired" to false)
            }
            val country = depositCountries.find { it.text("code") == call.string("countryCode") && it.text("currencyCode") == call.string("currencyCode") }
                ?: throw BackendError("INPUT_VALIDATION", "no deposits in ${call.string("currencyCode")} to ${call.string("countryCode")}")
            backend.area<Session>().allUsers.find { it.id == call.string("pkid") } ?: throw BackendError("UNAUTHORIZED", "unknown pkid", 401)
            obj("min_amount" to country.text("minAmount")!!.toInt(), "deposit_methods" to country["methods"], "currency" to country.text("currencyCode"),
                "duration_string" to country.text("duration"))
        }
    }
}
