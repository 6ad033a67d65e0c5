/*
 * Registers the settings screens' view model factories in a Koin module, all with one scope
 * qualifier, as Factory definitions with no secondary types. Most registrations are chained: each
 * registerFactoryThenNamed call registers one definition under the qualifier it is given and hands
 * back the qualifier for the next one. As a result, every chained factory sits under the name
 * written in the call before it. Two modal screens are instead keyed by their ModalPath paths, and
 * the disclaimer's definition is typed RecoveryViewModel rather than LocalStateViewModel.
 */
package app.screens

import app.store.LocalStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.RecoveryViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import registration.ModuleRegistrar
import definitions.ActivityScopeDefinition
import app.navigation4.ModalPath
import org.koin.core.qualifier.named
import org.koin.core.module.Module as ModuleBuilder
import app.di.callforms.RootQualifier
import app.di.callforms.QualifierFactory
import activities.RestoreFieldSelector
import activities.StateUpdater
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.resources.StringResolver
import arrow.optics.Getter
import arrow.optics.PLens
import app.state.qrCodeScreen
import app.state2.AppState
import settings.mapper.SettingsSetupMapper

object DeveloperSettingsModule : Function1<ModuleBuilder, Unit> {
    /**
     * Runs when the Koin module is built. Call order matters, since each chained qualifier exists
     * only once the previous call has returned it.
     */
    override fun invoke(module: ModuleBuilder) {
        // Every definition here uses this one scope qualifier.
        val qc = RootQualifier.qualifier
        // Kind.Factory makes Koin call the factory lambda on every resolution, so each request
        // gets a new view model.
        val kind = Kind.Factory
        // Each chained registration returns the qualifier used by the next definition
        val settingsQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, QualifierFactory.named("home/settings/developer"), DeveloperSettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings"
        )
        // Worked example of the chain: settingsQualifier holds "home/settings", so
        // SettingsViewModelFactory is registered under it. The call then returns
        // "home/settings/account" for AccountSettingsViewModelFactory.
        val accountQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, settingsQualifier, SettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/account"
        )
        // AccountSettingsViewModelFactory goes under "home/settings/account". The next name leaves
        // the settings path, so RecipientSelectionViewModelFactory is found under
        // "payment/recipient-selection".
        val recipientSelectionQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, accountQualifier, AccountSettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "payment/recipient-selection"
        )
        // Inserting a definition anywhere in this chain means passing it the right previous
        // qualifier and a returning name. A misplaced name shifts every later factory onto another
        // screen's key.
        val privacyQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, recipientSelectionQualifier, RecipientSelectionViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/privacy"
        )
        val notificationQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, privacyQualifier, PrivacySettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/notification"
        )
        // NotificationSettingsViewModelFactory lands under "home/settings/notification", and
        // CommunitySettingsViewModelFactory, next, under "home/settings/community".
        val communityQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, notificationQualifier, NotificationSettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/community"
        )
        val resourcesQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, communityQualifier, CommunitySettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/resources"
        )
        // ResourcesSettingsViewModelFactory takes "home/settings/resources", and
        // AccountBackupSettingsViewModelFactory follows under "home/settings/account-backup".
        val accountBackupQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, resourcesQualifier, ResourcesSettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/account-backup"
        )
        val setupQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, accountBackupQualifier, AccountBackupSettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/setup"
        )
        // SetupSettingsViewModelFactory takes "home/settings/setup", and the returned
        // "home/settings/delete-profile" ends this run of the chain.
        val deleteProfileQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, setupQualifier, SetupSettingsViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/delete-profile"
        )
        // The last factory of the run uses registerFactory, which takes no following name, because
        // nothing is chained after DeleteProfileViewModelFactory.
        ModuleRegistrar.registerFactory(
            BeanDefinition(qc, LocalStateViewModel::class, deleteProfileQualifier, DeleteProfileViewModelFactory, kind, emptyList()),
            module, module, "module", "factory"
        )
        // The delete-images modal is keyed by its ModalPath path instead of a chained name, so
        // renaming that path changes this key too.
        val stateScreenQualifier = QualifierFactory.named(ModalPath.DeleteImages.INSTANCE.path)
        ModuleRegistrar.registerFactory(
            BeanDefinition(qc, LocalStateViewModel::class, stateScreenQualifier, StateScreenViewModelFactory, kind, emptyList()),
            module, module, "module", "factory"
        )
        // The disclaimer modal is keyed the same way, by its ModalPath path.
        val recoveryScreenQualifier = QualifierFactory.named(ModalPath.DeleteProfileDisclaimer.INSTANCE.path)
        // RecoveryScreenViewModelFactory returns a RecoveryViewModel, so this definition's primary
        // type is RecoveryViewModel and it is looked up by that type. The call restarts the chain
        // by returning "screen/delete-profile-successful".
        val deleteProfileSuccessfulQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, RecoveryViewModel::class, recoveryScreenQualifier, RecoveryScreenViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "screen/delete-profile-successful"
        )
        // DeleteProfileSuccessfulViewModelFactory sits under "screen/delete-profile-successful",
        // and the returned name keys the final registration.
        val findMeByPhoneNumberQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(qc, LocalStateViewModel::class, deleteProfileSuccessfulQualifier, DeleteProfileSuccessfulViewModelFactory, kind, emptyList()),
            module, module, "module", "factory", "home/settings/find-me-by-phone-number"
        )
        // FindMeByPhoneNumberViewModelFactory, under "home/settings/find-me-by-phone-number",
        // closes the chain with a plain registerFactory call.
        ModuleRegistrar.registerFactory(
            BeanDefinition(qc, LocalStateViewModel::class, findMeByPhoneNumberQualifier, FindMeByPhoneNumberViewModelFactory, kind, emptyList()),
            module, module, "module", "factory"
        )
    }
}

/*
 * The settings screens' view models, under the names the module registers them by (the qualifier
 * of each is the name the registration before it returns).
 */

/** "home/settings/developer": the developer settings. */
private val DeveloperSettingsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> ViewStateLambda(this, params) as LocalStateViewModel<*> }

/** "home/settings/notification". */
private val NotificationSettingsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> settingsViewModelFactory(this, params) }

/** "home/settings/resources". */
private val ResourcesSettingsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> SettingsViewModelInitializer(this, params) as LocalStateViewModel<*> }

/** "home/settings/account-backup". */
private val AccountBackupSettingsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> AccountBackupViewModelLambda(this, params) as LocalStateViewModel<*> }

/** "home/settings/setup". */
private val SetupSettingsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = {
        // The setup screen takes the settings slice mapped to its steps (SettingsViewModelFactory3
        // maps another slice into a per-request store the screen does not take).
        val mapper = SetupScreenViewStateMapper(get(SettingsSetupMapper::class, null, null))
        ObservableUtils.select(AppState.qrCodeScreen.compose(Getter(mapper)), resolveAccessState())
    }

/** "home/settings/delete-profile". */
private val DeleteProfileViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> DeleteProfileViewModelLambda(this, params) as LocalStateViewModel<*> }

/** "screen/delete-profile-successful". */
private val DeleteProfileSuccessfulViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> StoreViewModelFactory(this, params) as LocalStateViewModel<*> }

/** "home/settings/find-me-by-phone-number". */
private val FindMeByPhoneNumberViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> ChequeViewModelLambda(this, params) as LocalStateViewModel<*> }

/** "home/settings/account": the account rows of the settings state. */
private val AccountSettingsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = {
        val mapper = AccountSettingsMapper(get(StringResolver::class, null, null))
        ObservableUtils.localStateViewModel(
            resolveAccessState(),
            PLens(RestoreFieldSelector, StateUpdater).compose(Getter(mapper)),
            PLens(RestoreFieldSelector, StateUpdater).compose(Getter(mapper)),
        ) as LocalStateViewModel<*>
    }

/** "payment/recipient-selection": the recipient search over the access state. */
private val RecipientSelectionViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> ViewModelFactoryDefinition(this, params) as LocalStateViewModel<*> }

/** "home/settings/privacy". */
private val PrivacySettingsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> backupViewModel(this, params) as LocalStateViewModel<*> }

/** The delete-images sheet (ModalPath.DeleteImages). */
private val StateScreenViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> SettingsViewModelFactory4(this, params) as LocalStateViewModel<*> }

/** The delete-profile disclaimer (ModalPath.DeleteProfileDisclaimer): the app store to dispatch to. */
private val RecoveryScreenViewModelFactory: Scope.(ParametersHolder) -> RecoveryViewModel
    get() = { params -> SharedStateViewModelInitializer(this, params) }
