/*
 * Read-only List type with a private sub-list view that reads through to its source at a fixed
 * offset and checks bounds on creation and on each get.
 */
package app.persistent

import app.persistent.internal.ListImplementation

interface ImmutableList<E> : List<E> {
  private class ImmutableSubList<E>(
    private val source: ImmutableList<E>,
    private val offset: Int,
    end: Int
  ) : AbstractList<E>(), ImmutableList<E> {
    init {
      ListImplementation.checkRangeIndexes(offset, end, source.size)
    }

    override val size: Int = end - offset

    override fun get(index: Int): E {
      ListImplementation.checkElementIndex(index, size)
      return source[index + offset]
    }

    /**
     * The new offsets are added onto the original source instead of wrapping this view. On a view
     * with offset 2, subList(1, 3) reads source indexes 3 and 4.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
      ListImplementation.checkRangeIndexes(fromIndex, toIndex, size)
      return ImmutableSubList(source, fromIndex + offset, toIndex + offset)
    }
  }
}
