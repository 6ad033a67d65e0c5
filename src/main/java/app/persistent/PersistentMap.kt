package app.persistent

import app.persistent.map.PersistentMapBuilder

/**
 * Only builder() is added on top of read-only Map access.
 */
interface PersistentMap<K, V> : Map<K, V> {
  fun builder(): PersistentMapBuilder<K, V>
}
