/*
 * Adapts a LoggingMiddleware for applyMiddleware without calling its invoke: each store gets a new
 * LoggingDispatchWrapper built from that middleware and the store.
 */
package app.di12

import app.error.LoggingDispatchWrapper
import app.error.LoggingMiddleware
import app.state2.AppState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

class LoggingMiddlewareBinding(val loggingMiddleware: LoggingMiddleware<AppState>) : Function1<Store<AppState>, (Dispatcher) -> Dispatcher> {
    override operator fun invoke(store: Store<AppState>): (Dispatcher) -> Dispatcher =
        LoggingDispatchWrapper(loggingMiddleware, store)
}
