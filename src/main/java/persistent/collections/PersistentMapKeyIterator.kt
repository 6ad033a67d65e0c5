/*
 * Iterates the keys of a persistent map starting at a node, with eight KeyPathNode slots.
 */
package persistent.collections

class PersistentMapKeyIterator<K, V>(
    node: PersistentMapNode<K, V>
): PersistentMapIterator<K, V, K>(
    node = node,
    path = Array(8) {
        KeyPathNode()
    },
) {
}
