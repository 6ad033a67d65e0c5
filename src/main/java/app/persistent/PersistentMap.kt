/*
 * Read-only Map whose builder() returns the kotlinx.collections.immutable PersistentMap.Builder.
 */
package app.persistent

import kotlinx.collections.immutable.PersistentMap.Builder

interface PersistentMap<K, V> : Map<K, V> {
  fun builder(): Builder<K, V>
}
