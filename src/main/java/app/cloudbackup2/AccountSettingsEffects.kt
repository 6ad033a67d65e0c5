package app.cloudbackup2

import app.settings2.SettingsState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects
import settings.state.AccountSubsectionId

// The names LegacyMigrationReducer (the account settings) and its effects give what they start.

/** The effects that read the account settings' flags and use cases. */
typealias NotificationsRepository = LegacyMigrationReducer

/**
 * The account settings rows under the names LegacyMigrationReducer compares a clicked row with;
 * each is the row whose action its branch performs (the phone number row starts the phone number
 * update, the address row copies the wallet address, and so on).
 */
internal object SettingsSectionElementId {
    val LogOut = AccountSubsectionId.PHONE_NUMBER
    val DataScopes = AccountSubsectionId.ADDRESS
    val DeleteWalletData = AccountSubsectionId.LEGACY_WALLET_IMPORT
    val ProjectInfo = AccountSubsectionId.LEGACY_ACCOUNT
    val Advanced = AccountSubsectionId.LOG_OUT
}

/** SettingsEvent.Open: whether the web account migration is open to the user. */
internal suspend fun EffectScope.VerificationScreenState(reducer: LegacyMigrationReducer): Any =
    RefreshNotificationsSuspend(reducer)(this)

/** SettingsEvent.Open: whether logging out is offered. */
internal suspend fun EffectScope.DataConsentQueryEffect(reducer: LegacyMigrationReducer, state: SettingsState): Any =
    ApplyNotificationsStateSuspend(reducer, state)(this)

/** The legacy wallet import row (the action itself: the reducer dispatches it as it is). */
internal val DeleteWalletDataDestination: Any get() = GoToImportProvider()

/** The legacy (web) account row: starts the web account migration (the action itself). */
internal val ProfileViewModelHolder: Any get() = LorleLiaActionProvider()

/** The log out row: signs out, then reports it. */
internal suspend fun EffectScope.AdvancedSettingsEffect(reducer: LegacyMigrationReducer): Any =
    ClearSessionEffect(reducer)(this)

/**
 * Runs [block] in the background and runs what it returns; an email check it gives
 * (EmailReducer) is run in turn.
 */
internal fun Effects.runSuspend(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch {
    when (val result = block()) {
        is UpdateCustodyConsentSuspend -> result(this)
        else -> result
    }
}

/** The LorleLia availability check runs in the background. */
internal fun asyncEffect(effect: LoadPushToggleEffect): StoreEffect = Effects.launch { effect(this) }
