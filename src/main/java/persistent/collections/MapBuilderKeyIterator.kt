/*
 * Key iterator over a MapBuilder, built on MapBuilderIterator with eight KeyPathNode path slots.
 */
package persistent.collections

internal class MapBuilderKeyIterator<K, V>(builder: MapBuilder<K, V>) :
    MapBuilderIterator<K, V, K>(
        builder = builder,
        path = Array(8) {
            KeyPathNode()
        }
    ) {
}
