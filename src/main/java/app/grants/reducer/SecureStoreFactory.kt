/*
 * Provider of the coroutine Default dispatcher, imported here under the local alias
 * DispatcherProvider.
 */
package app.grants.reducer

import kotlinx.coroutines.Dispatchers as DispatcherProvider

/** Supplies [DispatcherProvider.Default]. */
internal object SecureStoreFactory : () -> Any? {
  override fun invoke() = DispatcherProvider.Default
}
