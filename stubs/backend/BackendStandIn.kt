package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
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
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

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
 * - `POST /v1/graphql`: each GraphQL operation that an area of the stand-in registers under its
 *   operation name ([graphql]), answered from the area's own state and the operation's variables;
 *   the caller is the user whose access token the request's bearer header carries ([Session]);
 * - each REST call an area registers ([rest]).
 * Areas, one file each: [Session] (users, challenges and access tokens), [Ledger] (tokens, balances
 * and transfers), [Onboarding] (legal contracts, data consent, fraud ingest, app metadata, location),
 * [Phone] (the user's phone number, its SMS code and discoverability),
 * [Settings] (push setting, devices, language, data requests and deletions),
 * [Wallet] (the wallet's tokens, prices, favourites and metrics),
 * [Payments] (recipients, sends, their status and the activity),
 * [Grants] (grants, the welcome grant and drops),
 * [Verification] (World ID: commitments, the orb's sign-up, the identity tree, sign-in prechecks),
 * [Ramp] (processors and withdraw providers),
 * [Backup] (the cloud backup's sealed recovery key and the Drive files),
 * [Migration] (the Polygon to Optimism migration's transactions and bridge),
 * [Merchants] (the P2P merchants, their deposit transactions and the web app's access tokens), [Swaps] (the swap router's swaps),
 * [HelpCentre] (the help centre's pages of articles).
 * Every operation and call that reaches a handler is kept in [received]. Any other request is
 * answered 404 and kept in [unanswered], so a run can tell what the app asked for that this
 * stand-in does not serve.
 */
class BackendStandIn(
    /** The seed data; a test may give the next app start other values. */
    @Volatile var data: JsonObject,
    port: Int = 0,
) : Closeable {
    constructor(dataFile: File = DEFAULT_DATA, port: Int = 0) : this(Json.parseToJsonElement(dataFile.readText()).jsonObject, port)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Requests ("METHOD path") that no handler serves, in the order they came. */
    val unanswered: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The setting `lanbetor.url` that points the app at this server. */
    val url: String get() = "http://localhost:${server.address.port}"

    /** While set, every request waits for it to count down before it is answered. */
    @Volatile var hold: CountDownLatch? = null

    /** Paths whose requests are answered so many milliseconds late (a slow network), the others meanwhile. */
    @Volatile var slow: Map<String, Long> = emptyMap()

    /** Operations ("Me") and calls ("POST /authenticate") that reached a handler, with their variables or body. */
    val received: MutableList<Pair<String, JsonElement>> = java.util.concurrent.CopyOnWriteArrayList()

    private val operations = mutableMapOf<String, (Call) -> JsonElement>()
    private val calls = mutableMapOf<String, (Call) -> JsonElement>()

    /** Answers the GraphQL operation [name] with the `data` that [handler] gives. */
    fun graphql(name: String, handler: (Call) -> JsonElement) { operations[name] = handler }

    /** Answers `[method] [path]` with the JSON body that [handler] gives; a path whose last segment is `*` answers any last segment. */
    fun rest(method: String, path: String, handler: (Call) -> JsonElement) { calls["$method $path"] = handler }

    private val images = mutableMapOf<String, (String) -> ByteArray>()

    /** Answers `GET [prefix]...` with the PNG image that [handler] draws for the request's URL. */
    fun image(prefix: String, handler: (String) -> ByteArray) { images[prefix] = handler }

    private val pages = mutableSetOf<String>()

    /** Answers `GET [prefix]...` with the HTML page that [handler] writes for the request's URL. */
    fun page(prefix: String, handler: (String) -> String) { pages += prefix; image(prefix) { handler(it).encodeToByteArray() } }

    /** The seed data's section [name] ("tokens", ...). */
    fun seed(name: String): JsonElement? = data[name]

    /** The areas of the backend, each a file of this folder; later areas may use earlier ones. */
    val areas: List<Area> = listOf(Session(this), Ledger(this), Onboarding(this), Phone(this), Settings(this), Wallet(this), Payments(this), Grants(this), Verification(this), Ramp(this), Backup(this), Migration(this), Merchants(this), Swaps(this), HelpCentre(this))

    inline fun <reified A : Area> area(): A = areas.filterIsInstance<A>().first()

    init {
        val serve = HttpHandler { exchange ->
            exchange.use {
                hold?.await()
                val path = exchange.requestURI.path
                val call = calls["${exchange.requestMethod} $path"] ?: calls["${exchange.requestMethod} ${path.substringBeforeLast('/')}/*"]
                val draw = images.entries.firstOrNull { exchange.requestMethod == "GET" && path.startsWith(it.key) }?.value
                when {
                    exchange.requestMethod == "GET" && path == "/" -> respond(exchange, 200, appConfiguration(origin(exchange)))
                    exchange.requestMethod == "POST" && path == "/decide" -> respond(exchange, 200, featureFlags(exchange))
                    exchange.requestMethod == "POST" && path == "/v1/graphql" -> graphql(exchange)
                    call != null -> answer(exchange) { c -> received += "${exchange.requestMethod} $path" to c.json; call(c) }
                    draw != null -> draw(origin(exchange) + exchange.requestURI).let { png ->
                        received += "GET $path" to JsonNull
                        exchange.responseHeaders.add("Content-Type", if (pages.any { path.startsWith(it) }) "text/html; charset=utf-8" else "image/png")
                        exchange.sendResponseHeaders(200, png.size.toLong())
                        exchange.responseBody.use { it.write(png) }
                    }
                    else -> {
                        unanswered += "${exchange.requestMethod} ${exchange.requestURI}"
                        respond(exchange, 404, buildJsonObject { put("error", JsonPrimitive("not served by the stand-in")) })
                    }
                }
            }
        }
        server.createContext("/") { e -> slow[e.requestURI.path]?.let { ms -> thread { Thread.sleep(ms); serve.handle(e) } } ?: serve.handle(e) }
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

    private fun graphql(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        val name = Json.parseToJsonElement(body).jsonObject["operationName"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val handler = operations[name] ?: run {
            unanswered += "POST ${exchange.requestURI} $name"
            return respond(exchange, 200, errorAnswer("UNKNOWN__", "operation $name is not served by the stand-in"))
        }
        val call = Call(exchange, body, this)
        received += name to call.variables
        try {
            respond(exchange, 200, buildJsonObject { put("data", handler(call)) })
        } catch (e: BackendError) {
            respond(exchange, 200, errorAnswer(e.code, e.message.orEmpty()))
        }
    }

    private fun answer(exchange: HttpExchange, handler: (Call) -> JsonElement) {
        val call = Call(exchange, exchange.requestBody.readBytes().decodeToString(), this)
        try {
            respond(exchange, 200, handler(call))
        } catch (e: BackendError) {
            respond(exchange, e.status, buildJsonObject { put("error", JsonPrimitive(e.message)); put("code", JsonPrimitive(e.code)) })
        }
    }

    /** A GraphQL error answer, with the code where the app's ApiCallContinuation reads it. */
    private fun errorAnswer(code: String, message: String): JsonObject = buildJsonObject {
        put("data", JsonNull)
        put("errors", JsonArray(listOf(buildJsonObject {
            put("message", JsonPrimitive(message))
            put("extensions", buildJsonObject { put("code", JsonPrimitive(code)) })
            // Also at the top, where the app's response check reads it (Apollo keeps extensions apart).
            put("errorType", JsonPrimitive(code))
        })))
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
