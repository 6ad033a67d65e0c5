/*
 * Builds the Koin module for the enable-notifications screen. It registers a factory for the view
 * store under the "enable-notifications" name, a singleton NotificationsReducer, and a Reducer
 * binding keyed by EnableNotificationsState that returns that same singleton. Both definitions sit
 * in the root scope and get their instances from the factory objects in this package.
 */
package app.notifications.di

import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.bloc.Reducer
import app.notifications2.NotificationsReducer
import notifications.EnableNotificationsState
import org.koin.core.qualifier.named
import registration.ModuleRegistrar
import org.koin.core.registry.ScopeRegistry
import app.store.LegacyViewStore
import app.di.callforms.SingleInstance
import app.di.callforms.createdAtStart

internal object NotificationsModule {
    val appModule = module {
        // The view store is registered under this name, so lookups must use the same qualifier;
        // the reducer's definition has no qualifier.
        val qualifier = named("enable-notifications")
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // The view store is created anew on each request
        ModuleRegistrar.registerFactory(
            BeanDefinition(
                rootQualifier,
                LegacyViewStore::class,
                qualifier,
                StatefulViewModelFactory,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // The reducer is shared as a single instance
        val singleFactory = SingleInstance.register(
            BeanDefinition(
                rootQualifier,
                NotificationsReducer::class,
                null,
                NotificationsServiceFactory,
                Kind.Singleton,
                emptyList()
            ),
            this
        )
        // When createdAtStart is set, the reducer's singleton definition is also passed to
        // prepareForCreationAtStart.
        if (createdAtStart) {
            prepareForCreationAtStart(singleFactory)
        }
        // It runs on the enable-notifications slice of the app state.
        single<Reducer<*>>(named<EnableNotificationsState>()) { get<NotificationsReducer>() }
    }
}
