/*
 * Declares the app's Koin wiring. A private module registers the root singletons: the
 * app.store.Store, its initializer, the dispatcher, the reducers, the middlewares, the error
 * handler, the Bloc and a redux Store. A second list holds the screen modules, and allModules
 * joins the store, service and state-selector modules ahead of them. Each entry is a hand-built
 * BeanDefinition passed to DefinitionRegistry.register, then to addEagerInstance when
 * createdAtStart holds. The object also offers three calls that fetch the app.store.Store from a
 * Koin Scope as Store<AppState>, and all three end in one lookup.
 */
package app.di12

import org.koin.dsl.module
import analytics.AnalyticsStore
import app.backup.flow.MiddlewareFactoryF
import app.bloc.Bloc
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.dispatch.Dispatcher
import app.error.ErrorEffectHandler
import app.error.LoggingMiddleware
import app.inappreview.InAppReviewReducer
import app.permissions2.PermissionReducer
import org.koin.core.registry.ScopeRegistry
import app.screens.ActivityViewStateModuleHolder
import app.screens.AirdropsModules
import app.screens.cloudBackupModule
import app.screens.DeveloperSettingsModuleHolder
import app.screens.EoModule
import app.screens.homeModule
import app.screens.LegalRequirementsModule
import app.screens.OptimismMigrationModuleHolder
import app.screens.OrbVerificationModuleHolder
import app.screens.ProfileModule
import app.screens.supportModule
import app.screens.walletTabModule
import app.screens.WorldIdModuleHolder
import app.services2.module as serviceModule
import app.state2.AppState
import app.store.Store
import app.store3.StoreInitializer
import app.di.callforms.RootQualifier
import app.di.callforms.DefinitionRegistry
import app.di.callforms.createdAtStart
import app.di.callforms.addEagerInstance
import org.koin.core.scope.Scope
import app.di.callforms.get

/**
 * The properties below are set in declaration order when AppModules is first touched. Koin's
 * module function calls its block at once, so every registration in storeModule runs at that
 * moment.
 */
object AppModules {

    // Every definition is a singleton; those of an eager module are queued for creation at start.
    private val storeModule = module {
        // BeanDefinition takes its arguments in Koin's order: scope qualifier, primary type,
        // qualifier, the (Scope, ParametersHolder) function that builds the instance, kind, and
        // secondary types. The qualifier is null and the secondary list is empty, so only
        // app.store.Store::class identifies this entry, and resolveAccessState looks it up by that
        // key.
        val storeFactory = DefinitionRegistry.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Store::class, null, StoreWrapperProvider, Kind.Singleton, emptyList()),
            this,
        )
        // createdAtStart is read separately for each entry as the block runs. When it is false,
        // nothing from this module is queued, and each singleton is built on its first lookup.
        if (createdAtStart) {
            addEagerInstance(storeFactory)
        }
        val storeInitializerFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                StoreInitializer::class,
                null,
                UnitFactoryDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(storeInitializerFactory)
        }
        val dispatcherFactory = DefinitionRegistry.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Dispatcher::class, null, StoreFactoryDefinition, Kind.Singleton, emptyList()),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(dispatcherFactory)
        }
        val analyticsStoreFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                AnalyticsStore::class,
                null,
                ServiceBindingFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(analyticsStoreFactory)
        }
        val inAppReviewReducerFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                InAppReviewReducer::class,
                null,
                RepositoryFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(inAppReviewReducerFactory)
        }
        val permissionReducerFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                PermissionReducer::class,
                null,
                SyncRepositoryFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(permissionReducerFactory)
        }
        val middlewareFactoryFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                MiddlewareFactoryF::class,
                null,
                AppViewModelFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(middlewareFactoryFactory)
        }
        val loggingMiddlewareFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                LoggingMiddleware::class,
                null,
                StateFeatureFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(loggingMiddlewareFactory)
        }
        val errorEffectHandlerFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                ErrorEffectHandler::class,
                null,
                LoginFeatureFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(errorEffectHandlerFactory)
        }
        // Every entry pairs a register call with its own eager check. A new entry needs both, or
        // it is never queued for creation at start.
        val blocFactory = DefinitionRegistry.register(
            BeanDefinition(RootQualifier.qualifier, Bloc::class, null, BlocDefinition, Kind.Singleton, emptyList()),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(blocFactory)
        }
        // org.reduxkotlin.Store is a separate class from the imported app.store.Store. It gets its
        // own key and does not share one with the Store above. The full name keeps the two apart
        // in source.
        val stateStoreFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                org.reduxkotlin.Store::class,
                null,
                StoreFactoryProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(stateStoreFactory)
        }
    }

    @JvmField
    val modules =
        listOf(
            cloudBackupModule,
            AirdropsModules.airdropsModule,
            supportModule,
            DeveloperSettingsModuleHolder.developerSettingsModule,
            walletTabModule,
            ActivityViewStateModuleHolder.activityViewStateModule,
            homeModule,
            WorldIdModuleHolder.worldIdModule,
            OrbVerificationModuleHolder.orbVerificationModule,
            ProfileModule.profileModule,
            app.screens.appModule,
            OptimismMigrationModuleHolder.optimismMigrationModule,
            app.screens.GrantModule,
            app.screens.AppModule,
            EoModule.eoModule,
            LegalRequirementsModule.legalRequirementsModule,
        )

    /**
     * Initialization order matters here. storeModule and modules are declared above, so both are
     * set when this list is built; if this initializer moved above them, it would read null. The
     * result is a new list of 3 + 16 = 19 modules, with the three core ones first.
     */
    @JvmField
    val allModules =
        listOf(
            storeModule,
            serviceModule,
            StateSelectorModule.stateSelectorModule,
        ) + modules

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Scope.resolveAccessState(): Store<AppState> = get(null, Store::class, null) as Store<AppState>

    // The same lookup in the form the view-model factories call it: AppModules.resolveAccessState(scope)
    // (appStore is its other name there). Its JVM name differs from the extension's, which takes the same Scope.
    @JvmName("resolveAccessStateOf")
    fun resolveAccessState(scope: Scope): Store<AppState> = scope.resolveAccessState()

    /**
     * Calls the extension, so it returns the same instance as both forms above. A change to the
     * key or the cast there changes all three.
     */
    fun appStore(scope: Scope): Store<AppState> = scope.resolveAccessState()
}
