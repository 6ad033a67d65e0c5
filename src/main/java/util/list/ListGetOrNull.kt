package util.list

class ListGetOrNull<T>(private val index: Int) : (List<T>) -> m6.d_2<List<T>, T> {
  /**
   * A negative or out-of-range index, or a null element, yields the whole list instead.
   */
  override fun invoke(list: List<T>): m6.d_2<List<T>, T> =
    list.getOrNull(index)?.let { m6.d_2.b_2(it) } ?: m6.d_2.a_2(list)
}
