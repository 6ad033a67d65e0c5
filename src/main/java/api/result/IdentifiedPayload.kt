/*
 * Pairs a payload map with the request id it answers, which may be null.
 */
package api.result

class IdentifiedPayload(requestId: String?, payload: Map<String, Any>) : Identifiable { override val id: String? = requestId
    val payload: Map<String, Any> = payload
}
