/*
 * Puts a Bloc into the middleware chain without calling the Bloc's invoke: each store gets a new
 * BlocDispatchWrapper built from that store and the Bloc.
 */
package app.di12

import app.bloc.Bloc
import app.bloc.BlocDispatchWrapper
import app.state2.AppState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

/** Store middleware that wraps dispatching with the given [Bloc]. */
class ThunkMiddlewareBinding(val thunkMiddleware: Bloc<AppState>) : Function1<Store<AppState>, (Dispatcher) -> Dispatcher> {
    override operator fun invoke(store: Store<AppState>): (Dispatcher) -> Dispatcher =
        BlocDispatchWrapper(store, thunkMiddleware)
}
