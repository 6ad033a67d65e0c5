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

/**
 * Holds the settings module, built once when this object is first accessed.
 */
object SettingsModuleHolder {

    val settingsModule: Module = module(false, SettingsModuleDefinition)

    /**
     * Registers settings view stores as factories, and services, mappers, reducers and effect
     * handlers as singletons.
     */
    object SettingsModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            // declare() registers a definition and returns the qualifier named by its last argument,
            // which is then used by the following definition.
            val homeSettings: Qualifier? = named("home/settings")
            // Chain order matters: each definition here takes the qualifier returned by the
            // declare call before it. Inserting or moving a call shifts every later name by one.
            val findMeByPhoneNumber: Qualifier? = ActivityScopeDefinition.registerFactoryThenNamed(BeanDefinition(ScopeRegistry.rootScopeQualifier, BaseViewStore::class, homeSettings, SettingsViewModelWithSelectorDefinition, Kind.Factory, emptyList()), module, module, "module", "factory", "home/settings/find-me-by-phone-number")

            // Keyed by the qualifier that the find-me-by-phone-number declare call returned.
            val developer: Qualifier? = ActivityScopeDefinition.registerFactoryThenNamed(BeanDefinition(ScopeRegistry.rootScopeQualifier, BaseViewStore::class, findMeByPhoneNumber, ViewModelDefinition, Kind.Factory, emptyList()), module, module, "module", "factory", "home/settings/developer")

            // Keyed by the developer qualifier returned above; it yields the delete-profile
            // qualifier for the next definition.
            val deleteProfile: Qualifier? = ActivityScopeDefinition.registerFactoryThenNamed(BeanDefinition(ScopeRegistry.rootScopeQualifier, LegacyViewStore::class, developer, DeleteProfileDefinition, Kind.Factory, emptyList()), module, module, "module", "factory", "home/settings/delete-profile")

            // register returns nothing, so the first chain ends here, and nothing further can be
            // keyed from it.
            ModuleRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LegacyViewStore::class, deleteProfile, ResendState, Kind.Factory, emptyList()), module, module, "module", "factory")

            // Starts a second chain from the modal path rather than from any earlier declare
            // result.
            val deleteProfileSuccessful: Qualifier? = named(ModalPath.DeleteProfileSuccessful.path)
            // Yields the screen qualifier used by the request-user-data definition.
            val deleteProfileSuccessfulScreen: Qualifier? = ActivityScopeDefinition.registerFactoryThenNamed(BeanDefinition(ScopeRegistry.rootScopeQualifier, LegacyViewStore::class, deleteProfileSuccessful, DeleteProfileSuccessfulDefinition, Kind.Factory, emptyList()), module, module, "module", "factory", "screen/delete-profile-successful")

            val requestUserData: Qualifier? = ActivityScopeDefinition.registerFactoryThenNamed(BeanDefinition(ScopeRegistry.rootScopeQualifier, LegacyViewStore::class, deleteProfileSuccessfulScreen, ChainIdMapper, Kind.Factory, emptyList()), module, module, "module", "factory", "home/settings/request-user-data")

            // Ends the second chain with the last qualifier it produced.
            ModuleRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BaseViewStore::class, requestUserData, ProcessorViewModel, Kind.Factory, emptyList()), module, module, "module", "factory")

            // Keyed directly by the delete-profile-confirm modal path, independent of both chains.
            val settings: Qualifier? = named(ModalPath.DeleteProfileConfirm.path)
            ModuleRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LegacyViewStore::class, settings, SettingsViewModelDefinition, Kind.Factory, emptyList()), module, module, "module", "factory")

            // Singletons from here on take a null qualifier, so each is found by its type alone.
            val deleteProfileServiceFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteProfileService::class, null, SettingsStateServiceDefinition, Kind.Singleton, emptyList()), module)
            // With createdAtStart set, the factory is queued for eager creation instead of waiting
            // for its first lookup. The same check follows every singleton below.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(deleteProfileServiceFactory)
            }

            val enabledCountryMapperFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, EnabledCountryMapper::class, null, EnabledCountryMapperDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(enabledCountryMapperFactory)
            }

            // Unlike the view stores above, SettingsViewModel is one shared instance per module
            // registration.
            val settingsViewModelFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsViewModel::class, null, SettingsViewModelSingletonDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(settingsViewModelFactory)
            }

            val settingsDomainMapperFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsDomainMapper::class, null, ProgressState, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(settingsDomainMapperFactory)
            }

            val inputStatusFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, InputStatus::class, null, InputStatusDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(inputStatusFactory)
            }

            val backupDrawerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, BackupDrawerKt::class, null, ApolloResponse, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(backupDrawerFactory)
            }

            val routeConstantsFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, RouteConstants::class, null, RouteConstantsDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(routeConstantsFactory)
            }

            val cloudBackupRepositoryFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, CloudBackupRepository::class, null, AccountSubsectionElementId, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(cloudBackupRepositoryFactory)
            }

            val claimModeFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, ClaimMode::class, null, TimeRange, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(claimModeFactory)
            }

            val settingsSectionMapperFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsSectionMapper::class, null, DeepLinkHandler, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(settingsSectionMapperFactory)
            }

            val settingsDeveloperServiceFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsDeveloperService::class, null, SettingsDeveloperServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(settingsDeveloperServiceFactory)
            }

            val settingsUtilServiceFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsUtilService::class, null, SettingsUtilServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(settingsUtilServiceFactory)
            }

            // Reducers and effect handlers follow; as singletons, any state they hold is shared by
            // every store that resolves them.
            val compositeReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, CompositeReducer::class, null, serviceListDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(compositeReducerFactory)
            }

            val notificationSettingsReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationSettingsReducer::class, null, NotificationServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(notificationSettingsReducerFactory)
            }

            val legacyMigrationReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, LegacyMigrationReducer::class, null, BooleanFlagServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(legacyMigrationReducerFactory)
            }

            val notificationsReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationsReducer::class, null, NotificationRepositoryDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(notificationsReducerFactory)
            }

            val accountReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountReducer::class, null, DataSourceServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(accountReducerFactory)
            }

            val screenReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, ScreenReducer::class, null, EmptyServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(screenReducerFactory)
            }

            val signupEffectHandlerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, SignupEffectHandler::class, null, CompositeServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(signupEffectHandlerFactory)
            }

            val cloudBackupReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, CloudBackupReducer::class, null, SyncServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(cloudBackupReducerFactory)
            }

            val phoneDiscoveryReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, PhoneDiscoveryReducer::class, null, SingleDependencyServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(phoneDiscoveryReducerFactory)
            }

            // DeleteProfileEffectHandler and DeleteProfileService are both singletons, so every
            // resolver receives those same two instances.
            val deleteProfileEffectHandlerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteProfileEffectHandler::class, null, ApiServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(deleteProfileEffectHandlerFactory)
            }

            val emailReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, EmailReducer::class, null, PairServiceDefinition, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(emailReducerFactory)
            }

            val developerSettingsReducerFactory = CameraStates.createComponentHolder(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeveloperSettingsReducer::class, null, TextHelpers, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(developerSettingsReducerFactory)
            }
        }
    }
}
