/*
 * Holds the whole settings screen as one immutable value: app version, user details, backup,
 * document lists, feature flags, toggles and the nested setup, developer, data-deleted and
 * request-user-data states. Callers change it only through copy, as the selector and updater
 * objects do for one slice each, and data-class equality compares every field.
 */
package app.settings2

import app.contract.Contract
import auth.AuthStatus
import cloudbackup.CloudBackupAccount

/**
 * Only cloudBackupAccount and authenticationStatus may be null, and no field has a default, so
 * every caller building this must supply all of them.
 */
data class SettingsState(
    val appVersion: AppVersion2,
    val userInfo: UserInfo,
    val hasCloudBackup: Boolean,
    val tfhDocumentItems: List<Contract>,
    val foundationDocumentItems: List<Contract>,
    val cloudBackupAccount: CloudBackupAccount?,
    val checkingBackupStatus: Boolean,
    val isSupportAvailable: Boolean,
    val isLogoutAvailable: Boolean,
    val areDeveloperOptionsAvailable: Boolean,
    val isLorleLiaAvailable: Boolean,
    val notificationsToggledOn: Boolean,
    val requestUserDataState: RequestUserDataState,
    val priceAlertToggledOn: Boolean,
    val notificationLabel: String,
    val isProduction: Boolean,
    val isPhoneNumberEnabled: Boolean,
    val setupState: SetupState,
    val developerState: DeveloperState,
    val dataDeletedState: DataDeletedState,
    val authenticationEnabled: Boolean,
    val authenticationRequiredToOpen: Boolean,
    val authenticationStatus: AuthStatus?,
    val isDataCustodyEnabled: Boolean,
    val isDeleteInProgress: Boolean,
) {
    /**
     * Writes the generated data-class format out by hand, listing each field in declaration order,
     * so a new constructor field shows up here only if it is also added to this string.
     */
    override fun toString(): String {
        return "SettingsState(appVersion=$appVersion, userInfo=$userInfo, hasCloudBackup=$hasCloudBackup, tfhDocumentItems=$tfhDocumentItems, foundationDocumentItems=$foundationDocumentItems, cloudBackupAccount=$cloudBackupAccount, checkingBackupStatus=$checkingBackupStatus, isSupportAvailable=$isSupportAvailable, isLogoutAvailable=$isLogoutAvailable, areDeveloperOptionsAvailable=$areDeveloperOptionsAvailable, isLorleLiaAvailable=$isLorleLiaAvailable, notificationsToggledOn=$notificationsToggledOn, requestUserDataState=$requestUserDataState, priceAlertToggledOn=$priceAlertToggledOn, notificationLabel=$notificationLabel, isProduction=$isProduction, isPhoneNumberEnabled=$isPhoneNumberEnabled, setupState=$setupState, developerState=$developerState, dataDeletedState=$dataDeletedState, authenticationEnabled=$authenticationEnabled, authenticationRequiredToOpen=$authenticationRequiredToOpen, authenticationStatus=$authenticationStatus, isDataCustodyEnabled=$isDataCustodyEnabled, isDeleteInProgress=$isDeleteInProgress)"
    }

    /**
     * The empty companion declares nothing itself but gives a receiver for extension members on
     * SettingsState.Companion.
     */
    companion object
}
