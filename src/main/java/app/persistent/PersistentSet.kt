package app.persistent

import app.persistent.set.PersistentSetImpl
import app.runtime.SetFilter

interface PersistentSet<E> : ImmutableSet<E> {
  /**
   * Both removals return the concrete PersistentSetImpl, not PersistentSet.
   */
  fun remove(element: @JvmSuppressWildcards Any?): PersistentSetImpl<E>

  fun removeMatching(predicate: SetFilter.Predicate<@JvmSuppressWildcards E>): PersistentSetImpl<E>
}
