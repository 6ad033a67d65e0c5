/*
 * List interface whose add, remove, set and bulk operations each return a PersistentList, unlike
 * the Boolean or element results of their MutableList counterparts; builder() returns a
 * PersistentListBuilder.
 */
package app.persistent

import app.persistent.list.ListFilter
import app.persistent.list.PersistentListBuilder

interface PersistentList<E> : ImmutableList<E> {
  fun add(element: E): PersistentList<E>

  fun addAll(elements: @JvmSuppressWildcards Collection<E>): PersistentList<E>

  fun remove(element: E): PersistentList<E>

  fun removeAll(elements: @JvmSuppressWildcards Collection<E>): PersistentList<E>

  fun removeIf(predicate: ListFilter.Predicate<@JvmSuppressWildcards E>): PersistentList<E>

  fun add(index: Int, element: E): PersistentList<E>

  fun set(index: Int, element: E): PersistentList<E>

  fun removeAt(index: Int): PersistentList<E>

  fun builder(): PersistentListBuilder<E>
}
