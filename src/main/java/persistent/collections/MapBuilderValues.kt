/*
 * Mutable values view over a MapBuilder; clear empties the builder, add throws since no key is
 * given, iteration uses MapBuilderValueIterator, and contains delegates to the builder's value
 * search.
 */
package persistent.collections

import kotlin.collections.AbstractMutableCollection

internal class MapBuilderValues<K, V>(
    val builder: MapBuilder<K, V>
): AbstractMutableCollection<V>() {
    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        builder.clear()
    }

    override fun iterator(): MutableIterator<V> {
        return MapBuilderValueIterator(builder)
    }

    override fun contains(element: V): Boolean {
        return builder.containsValue(element)
    }

    override val size: Int
        get() = builder.size
}
