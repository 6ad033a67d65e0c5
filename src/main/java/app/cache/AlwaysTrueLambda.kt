/*
 * Predicate accepting any value; given to cacheFilter, it caches every Right result.
 */
package app.cache

object AlwaysTrueLambda : (Any) -> Boolean {
  override fun invoke(it: Any) = true
}
