/*
 * Read-only values collection over a PersistentHashMap; iteration starts at the root node, while
 * contains delegates to containsValue and size to the map.
 */
package persistent.collections

import kotlin.collections.AbstractCollection

class PersistentMapValues<K, V>(
    val map: PersistentHashMap<K, V>
) : AbstractCollection<V>() {

    override fun iterator(): Iterator<V> {
        return PersistentMapValueIterator(
            map.node
        )
    }

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override val size: Int
        get() = map.size
}
