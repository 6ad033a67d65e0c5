package font

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that waits for [loader] to finish loading; the scope it runs in is not used.
 */
class TypefaceLoadLambda(val loader: AsyncTypefaceLoader) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends until load returns; an exception from load is rethrown to whatever launched this
   * body.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    loader.load()
  }
}
