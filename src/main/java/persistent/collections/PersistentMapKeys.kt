/*
 * Read-only key set over a PersistentHashMap; iteration starts at the map's root node while
 * contains and size delegate to the map, so lookups need no iteration.
 */
package persistent.collections

import app.persistent.PersistentSet
import kotlin.collections.AbstractSet

class PersistentMapKeys<K, V>(
    val map: PersistentHashMap<K, V>
) : AbstractSet<K>(), PersistentSet<K> {

    override fun iterator(): Iterator<K> {
        return PersistentMapKeyIterator(
            node = map.node
        )
    }

    override fun contains(element: K): Boolean {
        return map.containsKey(element)
    }

    override val size: Int
        get() = map.size
}
