package app.di25

import org.koin.dsl.module
import app.accountsetup.AccountSetupReducer
import app.camera.CameraStates
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import registration.ModuleRegistrar
import org.koin.core.registry.ScopeRegistry
import migration.state.MigrationStore

object MigrationModule {

    // Registers the migration store as a factory and the account setup reducer as a singleton.
    val module: Module =
        module {
            // Both definitions below share the root qualifier.
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            // Factory kind gives each request a fresh MigrationStore.
            ModuleRegistrar.registerFactory(
                BeanDefinition(rootQualifier, MigrationStore::class, null, MigrationViewModelFactory, Kind.Factory, emptyList()),
                this,
                this,
                "module",
                "factory"
            )
            // Singleton kind shares one AccountSetupReducer across all requests.
            val singleInstance = CameraStates.createComponentHolder(
                BeanDefinition(rootQualifier, AccountSetupReducer::class, null, RepositoryFactory, Kind.Singleton, emptyList()),
                this
            )
            // With createdAtStart set, the singleton is built when the module loads rather than on
            // first request.
            if (_createdAtStart) {
                prepareForCreationAtStart(singleInstance)
            }
        }
}
