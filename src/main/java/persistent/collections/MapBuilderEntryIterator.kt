/*
 * Entry iterator starting at a map node, preallocating eight EntryPathNode slots as its traversal
 * path.
 */
package persistent.collections

internal class MapBuilderEntryIterator<K, V>
constructor(node: PersistentMapNode<K, V>):
    PersistentMapIterator<K, V, Map.Entry<K, V>>(
        node = node,
        path = Array(8) {
            EntryPathNode()
        }
    ) {

}
