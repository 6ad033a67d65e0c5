package backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Part of the backend stand-in (stubs/backend, see BackendStandIn): one request and its caller.

/**
 * A request that reached a handler of the stand-in: its body as JSON ([json]), a GraphQL
 * operation's [variables], the URL's [query] parameters, and the [user] whose access token the
 * bearer header carries.
 */
class Call(private val exchange: HttpExchange, val body: String, private val backend: BackendStandIn) {
    val method: String get() = exchange.requestMethod
    val path: String get() = exchange.requestURI.path

    val json: JsonElement by lazy { if (body.isBlank()) JsonNull else runCatching { Json.parseToJsonElement(body) }.getOrElse { JsonPrimitive(body) } }

    val variables: JsonObject by lazy { (json as? JsonObject)?.get("variables") as? JsonObject ?: JsonObject(emptyMap()) }

    val query: Map<String, String> by lazy {
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            java.net.URLDecoder.decode(key, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
        }
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The signed-in user, or null for a request without a valid access token. */
    val user: User? by lazy { header("Authorization")?.removePrefix("Bearer ")?.let { backend.area<Session>().userOf(it) } }

    /** The signed-in user; a request without one is refused as the backend refuses it. */
    fun user(): User = user ?: throw BackendError("UNAUTHORIZED", "no valid access token", status = 401)

    /** The variable (or, for REST, the body field) [name] as text; a missing one is an input error. */
    fun string(name: String): String = stringOrNull(name) ?: throw BackendError("INPUT_VALIDATION", "$name is required", status = 400)

    fun stringOrNull(name: String): String? =
        ((variables[name] ?: (json as? JsonObject)?.get(name)) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull

    fun obj(name: String): JsonObject? = (variables[name] ?: (json as? JsonObject)?.get(name)) as? JsonObject
}

/** A refusal: a GraphQL error with [code] in its extensions, or a REST answer of [status]. */
class BackendError(val code: String, message: String, val status: Int = 400) : Exception(message)

/** One area of the backend (a file of this folder), which registers its operations when made. */
abstract class Area(val backend: BackendStandIn)

/** A JSON object of [pairs]; values may be text, numbers, booleans, JSON or null. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { (k, v) -> k to json(v) })

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to json(v) })
    is Iterable<*> -> kotlinx.serialization.json.JsonArray(value.map { json(it) })
    else -> JsonPrimitive(value.toString())
}

/** The object's field [name] as text, or null. */
fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

fun JsonElement.asObject(): JsonObject = jsonObject

fun JsonElement.asText(): String? = (this as? JsonPrimitive)?.jsonPrimitive?.contentOrNull
