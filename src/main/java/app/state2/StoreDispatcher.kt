/*
 * Forwards each dispatched result to the store's dispatch and throws RuntimeException while store
 * is still null.
 */
package app.state2

import app.dispatch.Dispatcher
import org.reduxkotlin.Store

class StoreDispatcher : Dispatcher {
  @JvmField var store: Store<AppState>? = null

  override fun invoke(result: Any) {
    val reducer = store?.dispatch
    reducer?.invoke(result) ?: throw RuntimeException("Store dispatcher is not properly initialized")
  }
}
