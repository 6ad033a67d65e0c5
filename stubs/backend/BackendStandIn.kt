package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server on this machine
 * (JDK's com.sun.net.httpserver, loopback only) that answers the requests the app's start makes,
 * so that the start gets past its configuration fetch. Point the app at it with the setting
 * `lanbetor.url=http://localhost:<port>` (a system property or src/main/assets/lanbetor.properties):
 * NetworkEnvironment then sends every service to this one host.
 *
 * It answers, from the request and from the plain configuration values of [data]
 * (stubs/backend/backend.json beside this file):
 * - `GET /`: the app configuration (app.metadata2.AppConfigurationApi, AppConfigurationResource),
 *   the data file's "appConfiguration" object; a value that starts with "/" is a path on this
 *   server and is answered as a URL on the host the request was sent to;
 * - `POST /decide?v=3`: the BrimeLio feature flags (analytics2.BrimelioApi, FeatureFlags) of the
 *   request's `distinct_id`: the data file's "featureFlags" and "featureFlagPayloads", where
 *   "persons" may give one distinct id its own values over them.
 * Any other request is answered 404 and kept in [unanswered], so a run can tell what the app asked
 * for that this stand-in does not serve.
 */
class BackendStandIn(
    private val data: JsonObject,
    port: Int = 0,
) : Closeable {
    constructor(dataFile: File = DEFAULT_DATA, port: Int = 0) : this(Json.parseToJsonElement(dataFile.readText()).jsonObject, port)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Requests ("METHOD path") that no handler serves, in the order they came. */
    val unanswered: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The setting `lanbetor.url` that points the app at this server. */
    val url: String get() = "http://localhost:${server.address.port}"

    /** While set, every request waits for it to count down before it is answered. */
    @Volatile var hold: CountDownLatch? = null

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                hold?.await()
                val path = exchange.requestURI.path
                when {
                    exchange.requestMethod == "GET" && path == "/" -> respond(exchange, 200, appConfiguration(origin(exchange)))
                    exchange.requestMethod == "POST" && path == "/decide" -> respond(exchange, 200, featureFlags(exchange))
                    else -> {
                        unanswered += "${exchange.requestMethod} ${exchange.requestURI}"
                        respond(exchange, 404, buildJsonObject { put("error", JsonPrimitive("not served by the stand-in")) })
                    }
                }
            }
        }
    }

    fun start(): BackendStandIn = apply { server.start() }

    override fun close() = server.stop(0)

    /** The scheme and host the client sent the request to, e.g. http://localhost:8080. */
    private fun origin(exchange: HttpExchange): String =
        "http://" + (exchange.requestHeaders.getFirst("Host") ?: "localhost:${server.address.port}")

    private fun appConfiguration(origin: String): JsonObject =
        JsonObject(section("appConfiguration").mapValues { (_, value) ->
            val text = (value as? JsonPrimitive)?.takeIf { it.isString }?.content
            if (text != null && text.startsWith("/")) JsonPrimitive(origin + text) else value
        })

    private fun featureFlags(exchange: HttpExchange): JsonObject {
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val distinctId = request["distinct_id"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val person = (section("persons")[distinctId] as? JsonObject) ?: JsonObject(emptyMap())
        return buildJsonObject {
            put("featureFlags", JsonObject(section("featureFlags") + person.section("featureFlags")))
            put("featureFlagPayloads", JsonObject(section("featureFlagPayloads") + person.section("featureFlagPayloads")))
        }
    }

    private fun section(name: String): Map<String, JsonElement> = data.section(name)

    private fun JsonObject.section(name: String): Map<String, JsonElement> = (this[name] as? JsonObject) ?: emptyMap()

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The data file beside this source, from the project's root. */
        val DEFAULT_DATA = File("stubs/backend/backend.json")
    }
}
