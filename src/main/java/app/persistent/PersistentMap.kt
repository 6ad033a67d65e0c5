package app.persistent

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder

/**
 * Only builder() is added on top of read-only Map access.
 */
interface PersistentMap<K, V> : Map<K, V> {
  fun builder(): PersistentHashMapBuilder<K, V>
}
