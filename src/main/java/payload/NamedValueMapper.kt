/*
 * Turns a NameValuePair into a two-key map, with the value under v and the name under n.
 */
package payload

import app.device2.NameValuePair

internal object NamedValueMapper : (NameValuePair)->Map<String, Any?> {
    override fun invoke(value: NameValuePair): Map<String, Any?> = mapOf(
        "v" to value.value,
        "n" to value.name,
    )
}
