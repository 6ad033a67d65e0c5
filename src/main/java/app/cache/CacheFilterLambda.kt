package app.cache

import com.lanbetor.domain.common.error.AppError
import app.functional.d_2

suspend fun cacheFilter(
  value: Any?,
  fetch: suspend (value: Any?) -> d_2<AppError, Any>,
  predicate: (Any) -> Boolean,
  cache: Cache2,
  key: String,
  expiresIn: Long,
): d_2<AppError, Any> {
  return fetch(value).let { res ->
    when (res) {
      is d_2.a_2 -> d_2.a_2(res.a)
      is d_2.b_2 -> {
        // Only b_2 results that pass predicate are stored; a_2 results are returned rewrapped and
        // never cached.
        if (predicate(res.a)) {
          cache.put(key, res.a, expiresIn)
          d_2.b_2(res.a)
        } else {
          d_2.b_2(res.a)
        }
      }
    }
  }
}
