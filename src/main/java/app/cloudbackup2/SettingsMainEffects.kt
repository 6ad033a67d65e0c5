package app.cloudbackup2

import analytics3.Screen
import app.backup.BackupResult
import app.backup.flow.NavigationAction
import app.clipboard.TextCopier
import app.settings2.NotificationsEvent
import app.settings2.SetupElementId
import app.settings2.UserInfo
import app.store.middleware.StoreEffect
import effects.Effects
import settings.state.SectionElementId

// The names NotificationSettingsReducer (the main settings screen) and its effects give what
// they start.

/** The effects that read the main settings' use cases. */
typealias PriceAlertRepository = NotificationSettingsReducer

/**
 * The main settings rows under the names the reducer compares a clicked row with, in the order of
 * SectionElementId (the find-an-orb row is the one that opens the operators map).
 */
internal object SettingsSectionElementItemId {
    val TOOLS = SectionElementId.ACCOUNT
    val PROFILE = SectionElementId.NOTIFICATIONS
    val REPUTATION = SectionElementId.SECURITY_PRIVACY
    val DETAILS = SectionElementId.SUPPORT
    val DEVELOPER_SETTINGS = SectionElementId.FIND_AN_ORB
    val REPORT = SectionElementId.RESOURCES
    val SETTINGS = SectionElementId.DEVELOPER
}

/**
 * The setup rows under the names the reducer compares a clicked row with: the one that starts the
 * phone number update (EmptyFormState) is the phone number row.
 */
internal object SetUpChainHeadIntent {
    val PHONE = SetupElementId.VERIFY
    val EMAIL = SetupElementId.BACKUP
    val NOTIFICATIONS = SetupElementId.NOTIFICATIONS
    val IMPORT = SetupElementId.PHONE_NUMBER
}

/** Whether the user holds the orb verification. */
internal val UserInfo.isOrbEnabled: Boolean get() = isUserVerified

/** The stateless lambdas under the shared-instance name the reducer reads. */
internal val MigrationAvailableLambda.instance get() = this
internal val SessionLambda.instance get() = this
internal val RepositoryLambda.instance get() = this
internal val DismissLambda.instance get() = this
internal val ReportLambda.instance get() = this
internal val ReturnsHomeState.instance get() = this
internal val EmptyFormState.instance get() = this

/** SettingsEvent.Loading: the settings screen is tracked as seen. */
internal object LoadingStateLambda {
    val instance: () -> Any = SettingsScreenProvider
}

/** SettingsEvent.Loading: the notifications row's status is loaded with the rest. */
internal object LoadingSectionsLambda {
    val instance: () -> Any = { NotificationsEvent.Load }
}

/** SettingsEvent.Resume: back from the system settings, the notification status is read again. */
internal object ResumeLambda {
    val instance: () -> Any = { NotificationsEvent.Refresh }
}

/** The developer settings row: the developer page. */
internal object SettingsRouteLambda {
    val instance: () -> Any = { NavigationAction.GoToData }
}

/** The setup rows: verification and backup. */
internal object PhoneSetupLambda {
    val instance: () -> Any = { NavigationAction.GoToLanbetorVerify }
}

internal object EmailSetupLambda {
    val instance: () -> Any = { NavigationAction.GoToBackup }
}

/** The loads SettingsEvent.Loading starts: the user, the developer options, the phone number row. */
internal fun EnablePriceAlertsFlow(reducer: NotificationSettingsReducer) = LoadProfileEffect(reducer)
internal fun DisablePriceAlertsFlow(reducer: NotificationSettingsReducer) = ProfileLoadEffect(reducer)
internal fun LoadNotificationsEffect(reducer: NotificationSettingsReducer) = CustodyStateProvider(reducer)

/** SettingsEvent.CopyAppVersionInfo: the full version text goes to the clipboard. */
internal fun CopyAppVersionEffect(reducer: NotificationSettingsReducer, version: String) =
    SaveSignupValueEffect(reducer, version)

internal suspend operator fun TextCopier.invoke(payload: String) = copy(payload)

/** The feature flags under the name the effects read them by. */
internal val NotificationSettingsReducer.userConfiguration get() = getUserConfigurationValue

/** Whether this build talks to the production backend. */
internal val NotificationSettingsReducer.isProduction: Boolean get() = configuration.isProduction()

/** A found backup that the user has not skipped on this device. */
internal val BackupResult.Verified.backedUp: Boolean get() = !backupSkipped

// The effect classes run as background blocks.
internal fun suspending(effect: ActionEffectRunner): StoreEffect = Effects.launch { effect(this) }
internal fun sideEffect(effect: SaveSignupValueEffect): StoreEffect = Effects.launch { effect() }
internal fun asyncEffect(effect: LoadProfileEffect): StoreEffect = Effects.launch { effect(this) }
internal fun suspendEffect(effect: ProfileLoadEffect): StoreEffect = Effects.launch { effect() }
internal fun suspendEffect(effect: ReadPushEnabledEffect): StoreEffect = Effects.launch { effect(this) }
