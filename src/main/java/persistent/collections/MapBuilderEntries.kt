/*
 * Read-only entry-set view over a PersistentHashMap: size comes from the map, iteration walks from
 * the map's root node, and membership is answered by key lookup rather than by scanning.
 */
package persistent.collections

import app.persistent.PersistentSet
import kotlin.collections.AbstractSet

internal class MapBuilderEntries<K, V>(val map: PersistentHashMap<K, V>):
    AbstractSet<Map.Entry<K, V>>(), PersistentSet<Map.Entry<K, V>> {
    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return MapBuilderEntryIterator(
            map.node
        )
    }

    override fun contains(element: Map.Entry<K, V>): Boolean {
        val entryValue = map[element.key]
        return when {
            entryValue != null -> entryValue == element.value
            // A null lookup cannot tell a missing key from a null value, so containsKey decides
            // when the entry's value is null.
            element.value == null && map.containsKey(element.key) -> true
            else -> false
        }
    }

}
