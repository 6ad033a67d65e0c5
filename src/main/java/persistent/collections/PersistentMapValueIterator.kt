/*
 * Iterates the values of a persistent map starting at a node, with eight ValuePathNode slots.
 */
package persistent.collections

class PersistentMapValueIterator<K, V>(
    node: PersistentMapNode<K, V>
): PersistentMapIterator<K, V,V>(
    node,
    path = Array(8) {
        ValuePathNode()
    }
) {
}
