/*
 * Plugs an InAppReviewReducer into the middleware chain by passing each store to its invoke and
 * returning the dispatcher wrapper that call yields.
 */
package app.di12

import app.inappreview.InAppReviewReducer
import app.state2.AppState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

class InAppReviewMiddlewareBinding(val inAppReviewMiddleware: InAppReviewReducer<AppState>) : Function1<Store<AppState>, (Dispatcher) -> Dispatcher> {
    override operator fun invoke(store: Store<AppState>): (Dispatcher) -> Dispatcher = inAppReviewMiddleware.invoke(store)
}
