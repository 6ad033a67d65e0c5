package app.di25

import androidx.appcompat.widget.p_2
import app.accountsetup.AccountSetupReducer
import app.camera.CameraStates
import di.definition.BeanDefinition
import di.definition.Kind
import di.module.ModuleBuilder
import di.registration.ModuleRegistrar
import di.registry.RootQualifier
import migration.state.MigrationStore

object MigrationModule {

    // Registers the migration store as a factory and the account setup reducer as a singleton.
    val module: ModuleBuilder =
        p_2.h {
            // Both definitions below share the root qualifier.
            val rootQualifier = RootQualifier.qualifier
            // Factory kind gives each request a fresh MigrationStore.
            ModuleRegistrar.registerFactory(
                BeanDefinition(rootQualifier, MigrationStore::class, null, MigrationViewModelFactory, Kind.Factory, emptyList()),
                this,
                this,
                "module",
                "factory"
            )
            // Singleton kind shares one AccountSetupReducer across all requests.
            val singleInstance = CameraStates.registerSingle(
                BeanDefinition(rootQualifier, AccountSetupReducer::class, null, RepositoryFactory, Kind.Singleton, emptyList()),
                this
            )
            // With createdAtStart set, the singleton is built when the module loads rather than on
            // first request.
            if (createdAtStart) {
                registerEagerInstance(singleInstance)
            }
        }
}
