package app.grants.reducer

import coroutines.DispatcherProvider

/** Supplies [DispatcherProvider.Default]. */
internal object SecureStoreFactory : () -> Any? {
  /**
   * Typed Any?, so callers must cast before using the dispatcher.
   */
  override fun invoke() = DispatcherProvider.Default
}
