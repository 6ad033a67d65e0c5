/*
 * Extends ImmutableSet with removal by element and removal by SetFilter.Predicate; remove takes
 * Any?, so callers need not cast the argument to E.
 */
package app.persistent

import kotlinx.collections.immutable.implementations.immutableSet.PersistentHashSet
import app.runtime.SetFilter

interface PersistentSet<E> : ImmutableSet<E> {
  /**
   * Both removals return the concrete PersistentHashSet, not PersistentSet.
   */
  fun remove(element: @JvmSuppressWildcards Any?): PersistentHashSet<E>

  fun removeMatching(predicate: SetFilter.Predicate<@JvmSuppressWildcards E>): PersistentHashSet<E>
}
