package network.http

/**
 * Turns request bytes into what goes over the wire and response bytes back; null on a
 * [RequestContext] sends plain JSON.
 */
interface PayloadTransformer {
    fun encode(payload: ByteArray): ByteArray

    fun decode(payload: ByteArray): ByteArray
}

/**
 * What every call of one client shares: its logger and the optional payload transformer.
 */
class RequestContext(
    val logger: Any?,
    val payloadTransformer: PayloadTransformer?,
)

/**
 * One HTTP call: where it goes, its headers and JSON body, and its method.
 */
interface RequestSpec {
    fun url(): String

    fun headers(): Map<String, String>

    fun body(): Map<String, Any?>

    fun methodType(): MethodType
}

/** The HTTP methods the client sends. */
sealed class MethodType

object GET : MethodType()

object POST : MethodType()

/**
 * The body of a response; null when the call produced none.
 */
class HttpResponse(val payload: ByteArray?)
