@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package font

import androidx.compose.ui.text.font.AsyncTypefaceCache

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.EmptyCoroutineContext

/**
 * EmptyCoroutineContext holds no Job, so the supervisor has no parent and nothing outside this
 * class cancels it.
 */
class TypefaceLoader(val asyncTypefaceCache: AsyncTypefaceCache) {

  // Supervised so that one failed load does not cancel the others.
  var scope = CoroutineScope(errorHandler + EmptyCoroutineContext + SupervisorJob(EmptyCoroutineContext[Job]))

  /**
   * The companion is set up before any instance, so errorHandler is ready when scope is built.
   */
  companion object {
    // Exceptions thrown by background loads are dropped.
    val errorHandler = CoroutineExceptionHandler { _, _ -> }
  }
}
