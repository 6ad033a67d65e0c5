package app.error

import androidx.biometric.n0_2
import app.logging2.LogTag
import app.store.Store

/**
 * Stamp out an instance to call when a specific action is dispatched in a store's chain.
 * @param next Next dispatch function in the chain
 */
class ActionLoggingInterceptor(
  private val middleware: LoggingMiddleware<Any>,
  private val store: Store<Any>,
  private val next: (Any) -> Any,
) : (Any) -> Any {
  override operator fun invoke(action: Any): Any {
    // Logged before next runs, so an action whose handling throws is still recorded.
    middleware.logger.logWarning(n0_2.m(LogTag.StateTransitionTag, "Dispatching $action"))
    // Taken before next so the diff compares before and after.
    val prevState = store.state
    val result = next(action)
    if (middleware.diffEnabled) {
      // An unchanged state skips the differ.
      store.state.takeIf { it != prevState }?.let { newState ->
        val diff = middleware.objectDiffer.diff(prevState, newState)
        // An empty diff is not logged.
        if (diff.isNotEmpty()) {
          middleware.logger.logWarning(n0_2.m(LogTag.StateTransitionTag, "State diff:\n$diff"))
        }
      }
    }

    return result
  }
}
