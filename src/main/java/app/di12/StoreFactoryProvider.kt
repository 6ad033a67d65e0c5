/*
 * Builds the Redux store over RootReducer, starting from AppState.DEFAULT, with eight middlewares
 * resolved from the Koin scope plus the StoreWrapperFactory enhancer. The navigation middleware is
 * assembled first and reached through a lambda in the chain. Once the store exists, it is wired
 * into the StoreInitializer and then into the app Dispatcher.
 */
package app.di12

import analytics.AnalyticsStore
import app.backup.flow.BackupFlowMiddleware
import app.backup.flow.NavigationMiddleware
import app.bloc.Bloc
import app.di.dispatchers.getBackgroundDispatcher
import app.dispatch.Dispatcher
import app.error.ErrorEffectHandler
import app.error.LoggingMiddleware
import app.inappreview.InAppReviewReducer
import app.navigation4.ModalController
import app.navigation4.NavigationHandler
import app.navigation4.NavigationRouter
import app.permissions2.PermissionReducer
import app.state2.AppState
import app.state2.StoreDispatcher
import app.store3.StoreInitializer
import app.store3.StoreWrapperFactory
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.reduxkotlin.Store
import org.reduxkotlin.StoreEnhancer
import org.reduxkotlin.applyMiddleware
import org.reduxkotlin.compose
import org.reduxkotlin.createStore

/** Creates the app store, hands it to the store initializer and, if it is a [StoreDispatcher], to the dispatcher. */
object StoreFactoryProvider : Function2<Scope, ParametersHolder, Store<AppState>> {
    /**
     * Never reads the parameters. Each call resolves its dependencies again, builds a separate
     * store and NavigationMiddleware, and caches nothing.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Store<AppState> {
        // Opens what the NavigationActions ask for, over the ModalController's NavigationHandler and
        // ui dispatcher.
        val navigation = NavigationMiddleware(
            scope.getBackgroundDispatcher(),
            scope.get(ModalController::class, null, null),
            NavigationRouter(scope.get(NavigationHandler::class, null, null), scope.get(CoroutineDispatcher::class, named("uiDispatcher"), null)),
            scope.get(support.Analytics::class, null, null),
            scope.get(app.events2.Dispatcher::class, null, null),
        )
        // compose applies its functions right to left, so StoreWrapperFactory enhances the store
        // creator first and the middleware chain is built on the store it yields. The first
        // middleware listed, ThunkMiddlewareBinding, meets each dispatched action first.
        // LoggingMiddlewareBinding, listed last, wraps the base dispatch nearest the reducer, so
        // reordering the list changes which middleware sees what.
        val store = createStore(
            RootReducer,
            AppState.DEFAULT,
            compose(
                applyMiddleware(
                    ThunkMiddlewareBinding(scope.get<Bloc<AppState>>(Bloc::class, null, null)),
                    AnalyticsMiddlewareBinding(scope.get<AnalyticsStore<AppState>>(AnalyticsStore::class, null, null)),
                    BackupFlowMiddlewareBinding(scope.get<BackupFlowMiddleware>(BackupFlowMiddleware::class, null, null)),
                    { store: Store<AppState> -> navigation.invoke(store) },
                    ErrorEffectMiddlewareBinding(scope.get<ErrorEffectHandler<AppState>>(ErrorEffectHandler::class, null, null)),
                    PermissionMiddlewareBinding(scope.get<PermissionReducer>(PermissionReducer::class, null, null)),
                    InAppReviewMiddlewareBinding(scope.get<InAppReviewReducer<AppState>>(InAppReviewReducer::class, null, null)),
                    LoggingMiddlewareBinding(scope.get<LoggingMiddleware<AppState>>(LoggingMiddleware::class, null, null))
                ),
                StoreWrapperFactory as StoreEnhancer<AppState>
            )
        )
        // The StoreInitializer gets the finished store before the Dispatcher lookup. The store is
        // set on the Dispatcher only when it is a StoreDispatcher; any other Dispatcher is left
        // untouched.
        scope.get<StoreInitializer<AppState>>(StoreInitializer::class, null, null).initialize(store)
        (scope.get<Dispatcher>(Dispatcher::class, null, null) as? StoreDispatcher)?.store = store
        return store
    }
}
