/*
 * Turns a NameTypeOwner into a three-key map, with name under n, type under t and owner under o.
 */
package payload

import app.device2.NameTypeOwner

internal object TripleMapper : (NameTypeOwner)->Map<String, Any?> {
    override fun invoke(value: NameTypeOwner): Map<String, Any?> = mapOf(
        "n" to value.name,
        "t" to value.type,
        "o" to value.owner,
    )
}
