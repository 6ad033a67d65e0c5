package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Part of the backend stand-in (stubs/backend, see BackendStandIn): onboarding, legal contracts and the gates.

/**
 * - The legal contracts (legal.api.ContractApi, at the host root): `GET /load/json?sid&gkey` a group
 *   of backend.json's "legal" (its contracts with their published versions), `GET /latest?sid&sig&gkey`
 *   per contract of the group whether the signer `sig` (the user's publicKeyId) agreed to its
 *   published version, `POST /send?sig&vid&et=agreed` records that agreement.
 * - `UpdateFullDataConsentAt(userId, isFullDataOptInEnabled)`: the caller's data consent and its time.
 * - `FraudIngestMutation(...)`: a fraud id for the visitor and payload.
 * - [flaggedDevices]: what the device checks say of a device (SignUp's deviceFingerprint): its
 *   sign-ups are refused with that code (Session's SignUp asks [verdict]).
 * - `AppMetadata`: the "appConfiguration" values as key/value rows.
 * - `MigrateAuthFromHubble(newEoaAddress, oldPrivateKey)`: the caller's wallet under the new address.
 * - `POST /authenticate` (app.api.service.AuthApi, World ID sign-in): the redirect URL with an
 *   authorization code for the proof's nullifier and nonce; a request without a proof is refused.
 * - `GET /orb-locations/api/my_location`: the country of this device (backend.json "location").
 */
class Onboarding(backend: BackendStandIn) : Area(backend) {
    private val legal = backend.seed("legal") as JsonObject
    private val agreed: MutableSet<Pair<String, String>> = Collections.synchronizedSet(mutableSetOf())

    /**
     * Devices the checks flag, by fingerprint: "ATTESTATION_FAILED" (the app's attestation of the
     * device is not genuine) or "CONFIRMATION_REQUIRED" (the fraud engine declines the device).
     */
    val flaggedDevices = ConcurrentHashMap<String, String>()

    /** Refuses a sign-up from a flagged device with its code. */
    fun verdict(call: Call) = call.stringOrNull("deviceFingerprint")?.let { flaggedDevices[it] }?.let { throw BackendError(it, "sign-up refused by the device checks") }

    /** Contract versions ("ua-3") each signer (publicKeyId) agreed to. */
    fun agreedBy(signer: String): List<String> = agreed.filter { it.first == signer }.map { it.second }

    /** Records that [signer] agreed to contract version [version], as `POST /send` does. */
    fun agree(signer: String, version: String) { agreed += signer to version }

    private val groups = ConcurrentHashMap((legal["groups"] as JsonObject).mapValues { (_, g) -> (g as JsonArray).map(JsonElement::asObject) })

    private fun group(key: String): List<JsonObject> = groups[key] ?: throw BackendError("NOT_FOUND", "no contract group $key", status = 404)

    /** Publishes [version] of contract [id] of group [key]: signers must agree again. */
    fun publish(key: String, id: String, version: String) {
        groups[key] = group(key).map { if (it.text("id") == id) JsonObject(it + ("version" to JsonPrimitive(version))) else it }
    }

    init {
        backend.rest("GET", "/load/json") { call ->
            val contracts = group(call.query["gkey"].orEmpty())
            obj(
                "alert_message" to legal.text("alertMessage"), "legal_center_url" to call.header("Host")?.let { "http://$it" + legal.text("legalCenterPath") },
                "contract_data" to contracts.associate { it.text("id") to obj("published_version" to it["version"], "title" to it["title"], "key" to it["key"]) },
                "contracts" to contracts.map { it.text("id")!!.toInt() }, "versions" to contracts.map { it["version"] }, "major_versions" to contracts.map { it["version"] },
            )
        }
        backend.rest("GET", "/latest") { call ->
            val signer = call.query["sig"].orEmpty()
            obj(*group(call.query["gkey"].orEmpty()).map { it.text("id")!! to ((signer to it.text("version")!!) in agreed) }.toTypedArray())
        }
        backend.rest("POST", "/send") { call ->
            if (call.query["et"] == "agreed") agree(call.query["sig"].orEmpty(), call.query["vid"].orEmpty())
            JsonObject(emptyMap())
        }
        backend.graphql("UpdateFullDataConsentAt") { call ->
            val user = call.user()
            val enabled = call.variables["isFullDataOptInEnabled"].toString().toBoolean()
            user["isFullDataOptInEnabled"] = enabled
            user["fullDataConsentAt"] = if (enabled) now() else null
            obj("update_user" to obj("returning" to listOf(obj("id" to user.id, "fullDataConsentAt" to user["fullDataConsentAt"], "isFullDataOptInEnabled" to enabled))))
        }
        backend.graphql("FraudIngestMutation") { call ->
            obj("feIngest" to obj("fraudId" to "fraud_" + Integer.toHexString((call.string("visitorId") + call.string("payload")).hashCode())))
        }
        backend.graphql("AppMetadata") { _ ->
            val rows = (backend.seed("appConfiguration") as JsonObject).entries.mapIndexed { i, (key, value) ->
                obj("id" to i + 1, "key" to key, "value" to ((value as? JsonPrimitive)?.content ?: value.toString()))
            }
            obj("appMeta" to rows)
        }
        backend.graphql("MigrateAuthFromHubble") { call ->
            val user = call.user()
            user["eoaAddress"] = call.string("newEoaAddress")
            obj("migrateAuthFromHubble" to obj("publicKeyId" to user["publicKeyId"], "walletStatus" to user["walletStatus"], "walletAddress" to user.walletAddress, "userId" to user.id))
        }
        backend.rest("POST", "/authenticate") { call ->
            if (call.stringOrNull("proof").isNullOrBlank()) throw BackendError("INPUT_VALIDATION", "proof is required", status = 400)
            val redirect = call.string("redirect_uri")
            val code = Integer.toHexString((call.string("nullifier_hash") + call.string("nonce")).hashCode())
            obj("url" to redirect + (if ('?' in redirect) "&" else "?") + "code=$code")
        }
        backend.rest("GET", "/orb-locations/api/my_location") { _ ->
            val location = backend.seed("location") as JsonObject
            obj("countryCode" to location["countryCode"], "countryName" to location["countryName"], "countryFlagUrl" to null, "availableLocations" to location["availableLocations"])
        }
    }
}
