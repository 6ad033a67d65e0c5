/*
 * Keeps the store handed to initialize in a public field for later reads.
 */
package app.state2

import app.store3.StoreInitializer
import org.reduxkotlin.Store

class StoreSubscriber : StoreInitializer<AppState> {
  @JvmField var store: Store<AppState>? = null

  override fun initialize(store: Store<AppState>) {
    this.store = store
  }
}
