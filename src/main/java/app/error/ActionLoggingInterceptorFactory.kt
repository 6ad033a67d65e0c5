package app.error

import app.store.Store

/**
 * Constructs a new Interceptor to log a particular action.
 */
class ActionLoggingInterceptorFactory(
  private val middleware: LoggingMiddleware<Any>,
  private val store: Store<Any>
) : (
    (Any) -> Any
  ) -> ActionLoggingInterceptor {
  /**
   * Each call wraps the given next in a new interceptor sharing this middleware and store.
   */
  override operator fun invoke(next: (Any) -> Any): ActionLoggingInterceptor {
    return ActionLoggingInterceptor(middleware, store, next)
  }
}
