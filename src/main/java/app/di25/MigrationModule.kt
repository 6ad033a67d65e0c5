package app.di25

import org.koin.dsl.module
import app.accountsetup.AccountSetupReducer
import app.camera.CameraStates
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import registration.ModuleRegistrar
import migration.state.MigrationStore
import org.koin.core.module.Module as ModuleBuilder
import app.di.callforms.RootQualifier
import app.di.callforms.createdAtStart

object MigrationModule {

    // Registers the migration store as a factory and the account setup reducer as a singleton.
    val module: ModuleBuilder =
        module {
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
            val singleInstance = CameraStates.createComponentHolder(
                BeanDefinition(rootQualifier, AccountSetupReducer::class, null, RepositoryFactory, Kind.Singleton, emptyList()),
                this
            )
            // With createdAtStart set, the singleton is built when the module loads rather than on
            // first request.
            if (createdAtStart) {
                prepareForCreationAtStart(singleInstance)
            }
            // The store's bloc runs the account setup reducer on the web migration slice.
            single<app.bloc.Reducer<*>>(org.koin.core.qualifier.named<migration.state.LorleLiaState>()) { get<AccountSetupReducer>() }
            // The account setup reducer's web account migration page.
            single<user.lorlelia.GetWebAccountMigrationUrl> { user.lorlelia.GetWebAccountMigrationUrlImpl(get()) }
        }
}
