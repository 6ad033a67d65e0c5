package app.di12

import analytics.AnalyticsStore
import app.backup.flow.BackupFlowMiddleware
import app.bloc.Bloc
import app.dispatch.Dispatcher
import app.error.ErrorEffectHandler
import app.error.LoggingMiddleware
import app.inappreview.InAppReviewReducer
import app.permissions2.PermissionReducer
import app.state2.AppState
import app.state2.StoreDispatcher
import app.store3.StoreInitializer
import app.store3.StoreWrapperFactory
import hh0.a_2
import kh0.d_2
import org.reduxkotlin.Store
import org.reduxkotlin.StoreEnhancer
import org.reduxkotlin.applyMiddleware
import org.reduxkotlin.compose
import org.reduxkotlin.createStore

/** Creates the app store, hands it to the store initializer and, if it is a [StoreDispatcher], to the dispatcher. */
object StoreFactoryProvider : Function2<d_2, a_2, Store<AppState>> {
    override operator fun invoke(scope: d_2, params: a_2): Store<AppState> {
        // Middleware order matters: the thunk binding, listed first, sees each action first, and
        // logging sits last, nearest the reducer. Each dependency is resolved by class with no
        // qualifier.
        val store = createStore(
            AppReducer,
            AppState.DEFAULT,
            compose(
                applyMiddleware(
                    ThunkMiddlewareBinding(scope.a<Bloc>(null, Bloc::class, null)),
                    AnalyticsMiddlewareBinding(scope.a<AnalyticsStore>(null, AnalyticsStore::class, null)),
                    BackupFlowMiddlewareBinding(scope.a<BackupFlowMiddleware>(null, BackupFlowMiddleware::class, null)),
                    ErrorEffectMiddlewareBinding(scope.a<ErrorEffectHandler>(null, ErrorEffectHandler::class, null)),
                    PermissionMiddlewareBinding(scope.a<PermissionReducer>(null, PermissionReducer::class, null)),
                    InAppReviewMiddlewareBinding(scope.a<InAppReviewReducer>(null, InAppReviewReducer::class, null)),
                    LoggingMiddlewareBinding(scope.a<LoggingMiddleware>(null, LoggingMiddleware::class, null))
                ),
                StoreWrapperFactory as StoreEnhancer<AppState>
            )
        )
        // The initializer gets the finished store before the dispatcher does. A Dispatcher that is
        // not a StoreDispatcher is left without the store, with no error.
        scope.a<StoreInitializer>(null, StoreInitializer::class, null).initialize(store)
        (scope.a<Dispatcher>(null, Dispatcher::class, null) as? StoreDispatcher)?.store = store
        // The same store instance is returned that was handed to the initializer and dispatcher.
        return store
    }
}
