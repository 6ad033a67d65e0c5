/*
 * Adapts a PermissionReducer to the store-to-dispatcher-wrapper shape by forwarding each store to
 * its invoke and returning what that call gives.
 */
package app.di12

import app.permissions2.PermissionReducer
import app.state2.AppState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

class PermissionMiddlewareBinding(val permissionMiddleware: PermissionReducer) : Function1<Store<AppState>, (Dispatcher) -> Dispatcher> {
    override operator fun invoke(store: Store<AppState>): (Dispatcher) -> Dispatcher = permissionMiddleware.invoke(store)
}
