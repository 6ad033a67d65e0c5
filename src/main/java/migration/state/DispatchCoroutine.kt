/*
 * Hands an action to the store's reducer in a coroutine on globalScope, so the call returns before
 * the reducer runs.
 */
package migration.state

import kotlinx.coroutines.launch

fun <State> MigrationStore<State>.dispatchAction(action: Any) {
    globalScope.launch {
        store.getReducer()(action)
    }
}
