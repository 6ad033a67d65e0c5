/*
 * Sends each dispatched action to the store's reducer in a new GlobalScope coroutine, without
 * waiting for it to finish.
 */
package app.store

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StoreDispatcher(
    private val store: Store<*>,
) : RecoveryViewModel() {
    override fun dispatch(action: Any) {
        GlobalScope.launch {
            store.getReducer()(action)
        }
    }
}
