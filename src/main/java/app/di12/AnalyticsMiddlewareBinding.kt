/*
 * Adapts an AnalyticsStore to the store-to-dispatcher-wrapper shape that applyMiddleware takes,
 * handing each store straight to the wrapped middleware's invoke.
 */
package app.di12

import analytics.AnalyticsStore
import app.state2.AppState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

class AnalyticsMiddlewareBinding(val analyticsStoreMiddleware: AnalyticsStore<AppState>) : Function1<Store<AppState>, (Dispatcher) -> Dispatcher> {
    override operator fun invoke(store: Store<AppState>): (Dispatcher) -> Dispatcher = analyticsStoreMiddleware.invoke(store)
}
