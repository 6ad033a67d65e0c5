package util.list

/**
 * Replaces rather than inserts: the size never changes, and an out-of-range index yields an equal
 * list.
 */
class ListInsertAt<T>(private val index: Int) : (List<T>, T) -> List<T> {
  override fun invoke(l: List<T>, element: T): List<T> =
    l.mapIndexed { i, item -> if (i == index) element else item }
}
