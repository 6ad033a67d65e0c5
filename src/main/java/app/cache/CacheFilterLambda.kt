package app.cache

import com.lanbetor.domain.common.error.AppError
import app.functional.Either

suspend fun cacheFilter(
  value: Any?,
  fetch: suspend (value: Any?) -> Either<AppError, Any>,
  predicate: (Any) -> Boolean,
  cache: Cache2,
  key: String,
  expiresIn: Long,
): Either<AppError, Any> {
  return fetch(value).let { res ->
    when (res) {
      is Either.Left -> Either.Left(res.value)
      is Either.Right -> {
        // Only Right results that pass predicate are stored; Left results are returned rewrapped and
        // never cached.
        if (predicate(res.value)) {
          cache.put(key, res.value, expiresIn)
          Either.Right(res.value)
        } else {
          Either.Right(res.value)
        }
      }
    }
  }
}
