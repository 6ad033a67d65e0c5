/*
 * Models one tracing span: trace, span and optional parent ids, resource, name and service, start
 * and duration, an error value, numeric metrics and metadata. The metadata holds the version, user
 * info and extra string properties. DdInfo, Span, TracerInfo and NetworkInfo declare no fields.
 */
package rum.span

data class SpanEvent(
    val traceId: String,
    val spanId: String,
    val parentId: String?,
    val resource: String,
    val name: String,
    val service: String,
    val duration: Long,
    val start: Long,
    val error: Long,
    val metrics: Metrics,
    val meta: Meta
) {
    data class Meta(
        val version: String,
        val dd: DdInfo,
        val span: Span,
        val tracer: TracerInfo,
        val usr: Usr,
        val network: NetworkInfo,
        val additionalProperties: Map<String, String>
    )

    class DdInfo

    class Span

    class TracerInfo

    class NetworkInfo

    /**
     * Every field has a default, so Usr() builds a user with no id, name or email.
     */
    data class Usr(
        val id: String? = null,
        val name: String? = null,
        val email: String? = null,
        val additionalProperties: Map<String, Any> = emptyMap()
    )

    data class Metrics(
        val topLevel: Long? = null,
        val additionalProperties: Map<String, Number> = emptyMap()
    ) {
        companion object {
            /**
             * A one-element array of key names. Arrays compare by identity, so match keys by their
             * contents.
             */
            val topLevelKeys = arrayOf("_top_level")
        }
    }
}
