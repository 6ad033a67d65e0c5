package app.screens

import app.store.LocalStateViewModel
import definitions.ActivityScopeDefinition
import qualifiers.QualifierFactory
import registration.ModuleRegistrar

/**
 * Registers the cloud backup restore and password screen view models, each keyed by its own
 * qualifier.
 */
val cloudBackupModule: gh0.a_2 = androidx.appcompat.widget.p_2.h { module: gh0.a_2 ->
    val restoreQualifier = QualifierFactory.qualifier("onboarding/cloud-backup-restore")
    val rootScopeQualifier = jh0.b_2.c
    val factoryKind = dh0.c_2.Factory
    // Registering the restore screen hands back the qualifier for the password screen
    val enterPasswordQualifier = ActivityScopeDefinition.registerFactoryAndName(
        dh0.a_2(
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
    // Must run after the restore registration, since its qualifier is the value that call returns;
    // both share the root scope and LocalStateViewModel type, differing only by qualifier.
    ModuleRegistrar.registerFactory(
        dh0.a_2(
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
