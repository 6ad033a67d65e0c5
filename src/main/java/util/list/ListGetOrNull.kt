package util.list

import arrow.core.Either

/**
 * Right holds the element at index; Left returns the list when index is out of range.
 */
class ListGetOrNull<T>(private val index: Int) : (List<T>) -> Either<List<T>, T> {
  override fun invoke(list: List<T>): Either<List<T>, T> =
    list.getOrNull(index)?.let { Either.Right(it) } ?: Either.Left(list)
}
