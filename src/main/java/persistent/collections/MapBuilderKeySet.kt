/*
 * Mutable key view backed by a MapBuilder: remove and clear write through to the builder, contains
 * and size read from it, and add throws because a key alone has no value.
 */
package persistent.collections

import kotlin.collections.AbstractMutableSet

internal class MapBuilderKeySet<K, V>(val builder: MapBuilder<K, V>):
    AbstractMutableSet<K>() {
    override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    override fun iterator(): MutableIterator<K> {
        return MapBuilderKeyIterator(builder)
    }

    /**
     * containsKey is checked first so the return value reports whether a key was actually removed.
     */
    override fun remove(element: K): Boolean {
        if(builder.containsKey(element)) {
            builder.remove(element)
            return true
        }
        return false
    }

    override fun clear() {
        builder.clear()
    }

    override fun contains(element: K): Boolean {
        return builder.containsKey(element)
    }

    override val size: Int
        get() = builder.size
}
