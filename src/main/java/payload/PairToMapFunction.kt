/*
 * Turns a KeyValuePair into a two-key map, with the key under s and the value under v.
 */
package payload

import app.device2.KeyValuePair

internal object PairToMapFunction : (KeyValuePair)->Map<String, Any?> {
    override fun invoke(value: KeyValuePair): Map<String, Any?> = mapOf(
        "s" to value.key,
        "v" to value.value,
    )
}
