/*
 * Builds the Koin module for the settings feature. SettingsModuleDefinition runs when
 * settingsModule is created. It first declares chains of view-store factories, where each declare
 * call hands its qualifier to the next definition. It then declares unqualified singletons for
 * services, mappers, reducers and effect handlers. Each singleton takes the same two steps: its
 * factory is built against the module, then it is queued for eager creation only when the module
 * carries the createdAtStart flag. CompositeReducer is also exposed as a Reducer under the
 * SettingsState type qualifier, so both lookups yield the same instance.
 */
package app.di.definitions2

import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.cloudbackup2.AccountReducer
import app.cloudbackup2.CloudBackupReducer
import app.cloudbackup2.CompositeReducer
import app.cloudbackup2.DeleteProfileEffectHandler
import app.cloudbackup2.DeveloperSettingsReducer
import app.cloudbackup2.EmailReducer
import app.cloudbackup2.LegacyMigrationReducer
import app.cloudbackup2.NotificationSettingsReducer
import app.cloudbackup2.NotificationsReducer
import app.cloudbackup2.PhoneDiscoveryReducer
import app.cloudbackup2.ScreenReducer
import app.cloudbackup2.SignupEffectHandler
import definitions.ActivityScopeDefinition
import app.camera.CameraStates
import org.koin.core.module.Module
import app.navigation4.ModalPath
import org.koin.core.qualifier.Qualifier
import registration.ModuleRegistrar
import org.koin.core.registry.ScopeRegistry
import settingsservice.BackupDrawerKt
import settingsservice.ClaimMode
import settingsservice.CloudBackupRepository
import settingsservice.DeleteProfileService
import settingsservice.EnabledCountryMapper
import settingsservice.InputStatus
import settingsservice.RouteConstants
import settingsservice.SettingsDeveloperService
import settingsservice.SettingsDomainMapper
import settingsservice.SettingsSectionMapper
import settingsservice.SettingsUtilService
import settingsservice.SettingsViewModel
import app.store.BaseViewStore
import app.store.LegacyViewStore
import org.koin.core.qualifier.named
import org.koin.core.module.Module as ModuleBuilder
import app.di.callforms.RootQualifier
import app.di.callforms.QualifierFactory
import app.di.callforms.SingleFactoryBuilder
import app.di.callforms.createdAtStart
import app.di.callforms.prepareEagerCreation
import app.di.callforms.register
import app.di.callforms.declare

/**
 * Kotlin initialises this object on first access, so settingsModule is built once and every reader
 * after that gets the same Module instance.
 */
object SettingsModuleHolder {

    /**
     * The false argument is Koin's createdAtStart parameter, so the module is declared without the
     * start-up eager flag.
     */
    val settingsModule: Module = module(false, SettingsModuleDefinition)

    /**
     * Typed as a plain (Module) -> Unit so it can be passed straight to module(). Koin calls
     * invoke with the module under construction.
     */
    object SettingsModuleDefinition : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            // declare() registers a definition and returns the qualifier named by its last argument,
            // which is then used by the following definition.
            val homeSettings: Qualifier? = QualifierFactory.named("home/settings")
            // Trace of the first chain: SettingsViewModelWithSelectorDefinition is keyed by
            // "home/settings". ViewModelDefinition gets the qualifier returned for
            // "home/settings/find-me-by-phone-number". DeleteProfileDefinition gets the one
            // returned for "home/settings/developer". ResendState gets the one returned for
            // "home/settings/delete-profile". Moving these lines changes which store receives
            // which qualifier.
            val findMeByPhoneNumber: Qualifier? = ActivityScopeDefinition.declare(BeanDefinition(RootQualifier.root, BaseViewStore::class, homeSettings, SettingsViewModelWithSelectorDefinition, Kind.Factory, emptyList()), module, module, "module", "factory", "home/settings/find-me-by-phone-number")

            val developer: Qualifier? = ActivityScopeDefinition.declare(BeanDefinition(RootQualifier.root, BaseViewStore::class, findMeByPhoneNumber, ViewModelDefinition, Kind.Factory, emptyList()), module, module, "module", "factory", "home/settings/developer")

            val deleteProfile: Qualifier? = ActivityScopeDefinition.declare(BeanDefinition(RootQualifier.root, LegacyViewStore::class, developer, DeleteProfileDefinition, Kind.Factory, emptyList()), module, module, "module", "factory", "home/settings/delete-profile")

            // register returns no qualifier, so this chain ends here and nothing can be keyed off
            // the ResendState store.
            ModuleRegistrar.register(BeanDefinition(RootQualifier.root, LegacyViewStore::class, deleteProfile, ResendState, Kind.Factory, emptyList()), module, module, "module", "factory")

            // A second chain starts from a modal path. The delete-profile-successful store is
            // keyed by the RequestUserDataSuccessful path. ChainIdMapper gets the qualifier
            // declared as "screen/delete-profile-successful", and ProcessorViewModel gets the one
            // declared as "home/settings/request-user-data".
            val deleteProfileSuccessful: Qualifier? = QualifierFactory.named(ModalPath.RequestUserDataSuccessful.INSTANCE.path)
            val deleteProfileSuccessfulScreen: Qualifier? = ActivityScopeDefinition.declare(BeanDefinition(RootQualifier.root, LegacyViewStore::class, deleteProfileSuccessful, DeleteProfileSuccessfulDefinition, Kind.Factory, emptyList()), module, module, "module", "factory", "screen/delete-profile-successful")

            val requestUserData: Qualifier? = ActivityScopeDefinition.declare(BeanDefinition(RootQualifier.root, LegacyViewStore::class, deleteProfileSuccessfulScreen, ChainIdMapper, Kind.Factory, emptyList()), module, module, "module", "factory", "home/settings/request-user-data")

            ModuleRegistrar.register(BeanDefinition(RootQualifier.root, BaseViewStore::class, requestUserData, ProcessorViewModel, Kind.Factory, emptyList()), module, module, "module", "factory")

            // A standalone entry: the DeleteProfileDisclaimer path keys a LegacyViewStore built by
            // SettingsViewModelDefinition, and no later definition takes a qualifier from it.
            val settings: Qualifier? = QualifierFactory.named(ModalPath.DeleteProfileDisclaimer.INSTANCE.path)
            ModuleRegistrar.register(BeanDefinition(RootQualifier.root, LegacyViewStore::class, settings, SettingsViewModelDefinition, Kind.Factory, emptyList()), module, module, "module", "factory")

            // From here on, each definition is Kind.Singleton with a null qualifier. Each type is
            // therefore resolved by its class alone, and the Koin application shares one instance
            // of it. The class in the BeanDefinition is the type that is provided. The lambda
            // beside it is what builds it, so SettingsStateServiceDefinition constructs the
            // DeleteProfileService.
            val deleteProfileServiceFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, DeleteProfileService::class, null, SettingsStateServiceDefinition, Kind.Singleton, emptyList()), module)
            // prepareEagerCreation runs only when the module is flagged createdAtStart; otherwise
            // Koin builds the instance on its first lookup.
            if (module.createdAtStart) {
                module.prepareEagerCreation(deleteProfileServiceFactory)
            }

            val enabledCountryMapperFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, EnabledCountryMapper::class, null, EnabledCountryMapperDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(enabledCountryMapperFactory)
            }

            val settingsViewModelFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, SettingsViewModel::class, null, SettingsViewModelSingletonDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(settingsViewModelFactory)
            }

            // Builders are paired with types by their position in each BeanDefinition, not by
            // name. SettingsDomainMapper is built by ProgressState, BackupDrawerKt by
            // ApolloResponse, CloudBackupRepository by AccountSubsectionElementId, ClaimMode by
            // TimeRange and SettingsSectionMapper by DeepLinkHandler.
            val settingsDomainMapperFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, SettingsDomainMapper::class, null, ProgressState, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(settingsDomainMapperFactory)
            }

            val inputStatusFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, InputStatus::class, null, InputStatusDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(inputStatusFactory)
            }

            val backupDrawerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, BackupDrawerKt::class, null, ApolloResponse, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(backupDrawerFactory)
            }

            val routeConstantsFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, RouteConstants::class, null, RouteConstantsDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(routeConstantsFactory)
            }

            val cloudBackupRepositoryFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, CloudBackupRepository::class, null, AccountSubsectionElementId, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(cloudBackupRepositoryFactory)
            }

            val claimModeFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, ClaimMode::class, null, TimeRange, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(claimModeFactory)
            }

            val settingsSectionMapperFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, SettingsSectionMapper::class, null, DeepLinkHandler, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(settingsSectionMapperFactory)
            }

            // SettingsDeveloperServiceDefinition resolves the service's single constructor
            // argument by type when this singleton is first requested.
            val settingsDeveloperServiceFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, SettingsDeveloperService::class, null, SettingsDeveloperServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(settingsDeveloperServiceFactory)
            }

            val settingsUtilServiceFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, SettingsUtilService::class, null, SettingsUtilServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(settingsUtilServiceFactory)
            }

            // CompositeReducer is built through CameraStates.createComponentHolder under
            // ScopeRegistry.rootScopeQualifier instead of SingleFactoryBuilder, but it gets the
            // same eager-creation check. The single below binds Reducer<*> under SettingsState's
            // type qualifier to get<CompositeReducer>(). A lookup of that reducer therefore
            // returns this same singleton, not a second instance.
            val compositeReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, CompositeReducer::class, null, serviceListDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(compositeReducerFactory)
            }
            // The store's bloc runs the settings reducers on AppState.settingsState.
            module.single<app.bloc.Reducer<*>>(named<app.settings2.SettingsState>()) { get<CompositeReducer>() }

            // Each reducer and effect handler below is its own class-keyed singleton. The
            // Reducer<*> binding above exposes only CompositeReducer.
            val notificationSettingsReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, NotificationSettingsReducer::class, null, NotificationServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(notificationSettingsReducerFactory)
            }

            val legacyMigrationReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, LegacyMigrationReducer::class, null, BooleanFlagServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(legacyMigrationReducerFactory)
            }

            val notificationsReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, NotificationsReducer::class, null, NotificationRepositoryDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(notificationsReducerFactory)
            }

            val accountReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, AccountReducer::class, null, DataSourceServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(accountReducerFactory)
            }

            val screenReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, ScreenReducer::class, null, EmptyServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(screenReducerFactory)
            }

            val signupEffectHandlerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, SignupEffectHandler::class, null, CompositeServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(signupEffectHandlerFactory)
            }

            val cloudBackupReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, CloudBackupReducer::class, null, SyncServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(cloudBackupReducerFactory)
            }

            val phoneDiscoveryReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, PhoneDiscoveryReducer::class, null, SingleDependencyServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(phoneDiscoveryReducerFactory)
            }

            val deleteProfileEffectHandlerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, DeleteProfileEffectHandler::class, null, ApiServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(deleteProfileEffectHandlerFactory)
            }

            val emailReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, EmailReducer::class, null, PairServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(emailReducerFactory)
            }

            // DeveloperSettingsReducer is built by TextHelpers and, like the others, with the flag
            // off it is created on its first lookup.
            val developerSettingsReducerFactory = SingleFactoryBuilder.build(BeanDefinition(RootQualifier.root, DeveloperSettingsReducer::class, null, TextHelpers, Kind.Singleton, emptyList()), module)
            if (module.createdAtStart) {
                module.prepareEagerCreation(developerSettingsReducerFactory)
            }
        }
    }
}
