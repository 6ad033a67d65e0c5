/*
 * Builds the Koin module for the two cloud backup onboarding screens by registering one
 * LocalStateViewModel factory per screen in the root scope. The restore screen is registered
 * first. The qualifier returned from that registration keys the password screen, so the two calls
 * must stay in this order.
 */
package app.screens

import app.store.LocalStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import definitions.ActivityScopeDefinition
import registration.ModuleRegistrar
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module
import app.di.callforms.QualifierFactory

/**
 * This is a getter, so each read builds a new Module with fresh definitions.
 */
val cloudBackupModule: Module get() = module { val module: Module = this
    val restoreQualifier = QualifierFactory.qualifier("onboarding/cloud-backup-restore")
    val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
    // With the factory kind, Koin calls the factory lambda again on every lookup instead of
    // caching one instance.
    val factoryKind = Kind.Factory
    // Registering the restore screen hands back the qualifier for the password screen
    val enterPasswordQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            restoreQualifier,
            cloudBackupRestoreViewModelFactory,
            factoryKind,
            emptyList(),
        ),
        module,
        module,
        "module",
        "factory",
        "onboarding/enter-cloud-backup-password",
    )
    // Keyed by the qualifier returned above, so resolving LocalStateViewModel with it runs
    // restorePasswordValidationViewModel.
    ModuleRegistrar.registerFactory(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            enterPasswordQualifier,
            enterCloudBackupPasswordViewModelFactory,
            factoryKind,
            emptyList(),
        ),
        module,
        module,
        "module",
        "factory",
    )
}

/** The cloud backup restore screen's view model ("onboarding/cloud-backup-restore"). */
private val cloudBackupRestoreViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params ->
        cloudBackupRestoreViewModel(this, params)
    }

/** The backup password screen's view model ("onboarding/enter-cloud-backup-password"). */
private val enterCloudBackupPasswordViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params ->
        restorePasswordValidationViewModel(this, params)
    }
