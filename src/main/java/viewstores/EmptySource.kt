package viewstores

import app.store.Store
import app.store.StoreDispatcher

/** View models that only hand a screen the store to dispatch to, with no state of their own. */
object EmptySource {
    fun createEmpty(store: Store<*>): StoreDispatcher = StoreDispatcher(store)
}
