package persistent.collections

class HashMapEntryIterator<K, V>(
    val parentIterator: PersistentHashMapBuilder<K, V>
): PathNode<MutableMap.MutableEntry<K, V>>() {

    // The buffer holds keys and values interleaved, so each entry advances by two slots
    override fun next(): MutableMap.MutableEntry<K, V> {
        // Index moves first: from 0 it becomes 2, reading the key at slot 0 and the value at slot
        // 1.
        index += 2
        return MutableMapEntry(
            parentIterator,
            buffer[index - 2] as K,
            buffer[index - 1] as V
        )
    }

}
