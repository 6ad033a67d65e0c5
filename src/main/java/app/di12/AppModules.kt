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
import app.camera.CameraStates
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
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

/**
 * Registers the store layer and lists the feature modules; allModules is the full set to load.
 */
object AppModules {

    // Every definition is a singleton; those of an eager module are queued for creation at start.
    private val storeModule = module {
        // Registered with no name, so a lookup by Store class alone, as in resolveAccessState,
        // resolves this definition.
        val storeFactory = CameraStates.createComponentHolder(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Store::class, null, StoreFactoryProvider, Kind.Singleton, emptyList()),
            this,
        )
        // The definition is registered either way; the flag only decides whether it is also queued
        // for creation at start.
        if (_createdAtStart) {
            prepareForCreationAtStart(storeFactory)
        }
        val storeInitializerFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                StoreInitializer::class,
                null,
                UnitFactoryDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(storeInitializerFactory)
        }
        val dispatcherFactory = CameraStates.createComponentHolder(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Dispatcher::class, null, StoreFactoryDefinition, Kind.Singleton, emptyList()),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(dispatcherFactory)
        }
        val analyticsStoreFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AnalyticsStore::class,
                null,
                ServiceBindingFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(analyticsStoreFactory)
        }
        val inAppReviewReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                InAppReviewReducer::class,
                null,
                RepositoryFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(inAppReviewReducerFactory)
        }
        val permissionReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PermissionReducer::class,
                null,
                SyncRepositoryFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(permissionReducerFactory)
        }
        val middlewareFactoryFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MiddlewareFactoryF::class,
                null,
                AppViewModelFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(middlewareFactoryFactory)
        }
        val loggingMiddlewareFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LoggingMiddleware::class,
                null,
                StateFeatureFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(loggingMiddlewareFactory)
        }
        val errorEffectHandlerFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ErrorEffectHandler::class,
                null,
                LoginFeatureFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(errorEffectHandlerFactory)
        }
        val blocFactory = CameraStates.createComponentHolder(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Bloc::class, null, BlocDefinition, Kind.Singleton, emptyList()),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(blocFactory)
        }
        // app.statestore.Store is a separate class from the imported app.store.Store. It gets its
        // own key and does not share one with the Store above. The full name keeps the two apart
        // in source.
        val stateStoreFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                app.statestore.Store::class,
                null,
                StateStoreDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(stateStoreFactory)
        }
    }

    /**
     * Feature modules only; the store, service and selector modules are added in allModules.
     */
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
     * storeModule comes first, then services and selectors, then every feature module in the order
     * given above. Code that loads modules should use this list: modules alone lacks the Store
     * that resolveAccessState looks up.
     */
    @JvmField
    val allModules =
        listOf(
            storeModule,
            serviceModule,
            StateSelectorModule.stateSelectorModule,
        ) + modules

    /**
     * Looks up the unnamed Store. Generic types are erased at runtime, so the cast checks only
     * that the instance is a Store. A Store holding another state type passes here and fails
     * later, where its state is read as AppState.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Scope.resolveAccessState(): Store<AppState> = get<Store<AppState>>(Store::class, null, null)
}
