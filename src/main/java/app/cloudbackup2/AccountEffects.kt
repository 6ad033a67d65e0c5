package app.cloudbackup2

import app.store.middleware.StoreEffect
import effects.Effects

// The names AccountReducer and its effects give the actions and effects they start.

/** SettingsEvent.Close: the account backup screen is tracked as seen. */
internal val ChainIdMapper: () -> Any get() = DefaultSignupState

/** SettingsEvent.Close: the backup state is checked again (the name update of Retry). */
internal typealias SubsectionElementId = SignupRefreshEffect

/** SettingsEvent.Dismiss: the settings result is dismissed. */
internal val CloudMigrationUseCase: () -> Any get() = DismissedResultProvider

/**
 * SettingsEvent.CloudBackupToggled(false): turning the backup off asks first (the delete-backup
 * confirmation sheet), whose delete button sends SettingsEvent.Back, which deletes it
 * (SignupInitEffect) and reports the toggle.
 */
internal object CloudBackupOffLambda : () -> Any {
    override fun invoke(): Any = app.backup.flow.NavigationAction.ShowDeleteBackupConfirmation
}

// The effect classes run as background blocks.
internal fun Effects.suspended(effect: LoadSessionEffect): StoreEffect = Effects.launch { effect.run(this) }
internal fun Effects.suspended(effect: UpdateNameEffect): StoreEffect = Effects.launch { effect.run(this) }
internal fun Effects.suspended(effect: CheckResultEffect): StoreEffect = Effects.launch { effect.run(this) }
internal fun Effects.suspended(effect: SignupInitEffect): StoreEffect = Effects.launch { with(effect) { invoke() } }
internal fun Effects.deferred(effect: SignupRefreshEffect): StoreEffect = Effects.launch { effect() }
internal fun ScopedEffect(effect: UpdateNameEffect): StoreEffect = Effects.launch { effect.run(this) }
