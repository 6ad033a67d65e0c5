/*
 * Value iterator over a MapBuilder, using eight ValuePathNode path slots.
 */
package persistent.collections

internal class MapBuilderValueIterator<K,V>(
    builder: MapBuilder<K, V>
):MapBuilderIterator<K, V, V>(
    builder,
    Array(8) {
        ValuePathNode()
    }
) {
}
