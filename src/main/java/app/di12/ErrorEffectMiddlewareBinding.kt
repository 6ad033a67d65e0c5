/*
 * Adapts an ErrorEffectHandler for applyMiddleware: each store goes straight to the handler's
 * invoke, and the dispatcher wrapper it gives back is returned unchanged.
 */
package app.di12

import app.error.ErrorEffectHandler
import app.state2.AppState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

class ErrorEffectMiddlewareBinding(val errorLoggingMiddleware: ErrorEffectHandler<AppState>) : Function1<Store<AppState>, (Dispatcher) -> Dispatcher> {
    override operator fun invoke(store: Store<AppState>): (Dispatcher) -> Dispatcher = errorLoggingMiddleware.invoke(store)
}
