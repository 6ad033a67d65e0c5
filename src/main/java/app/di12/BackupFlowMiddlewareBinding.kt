/*
 * Lets a BackupFlowMiddleware sit in the applyMiddleware chain by forwarding each store unchanged
 * to its invoke and returning the resulting dispatcher wrapper.
 */
package app.di12

import app.backup.flow.BackupFlowMiddleware
import app.state2.AppState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

class BackupFlowMiddlewareBinding(val backupFlowMiddleware: BackupFlowMiddleware) : Function1<Store<AppState>, (Dispatcher) -> Dispatcher> {
    override operator fun invoke(store: Store<AppState>): (Dispatcher) -> Dispatcher = backupFlowMiddleware.invoke(store)
}
