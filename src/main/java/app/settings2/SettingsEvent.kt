/*
 * Declares the closed set of events for the settings area: results of loading state, taps on
 * sections, subsections and setup items, and navigation signals. Each event is either a singleton
 * object, when it carries no data, or a data class holding its payload. Because the interface is
 * sealed, all subtypes live in this file, so any exhaustive when over SettingsEvent with no else
 * branch must gain a branch whenever a case is added here.
 */
package app.settings2

import app.contract.Contract
import app.user.model2.User as User2
import auth.AuthStatus
import cloudbackup.CloudBackupAccount
import settings.state.AccountSubsectionId
import settings.state.CommunitySubsectionId
import settings.state.PrivacySubsectionId
import settings.state.SectionElementId

sealed interface SettingsEvent {
    /**
     * Payload-free cases are objects, so each is one shared instance and equality is identity.
     */
    object Loading : SettingsEvent
    object Idle : SettingsEvent
    data class UserLoaded(val user: User2) : SettingsEvent
    data class LorleLiaAvailabilityLoaded(val isLorleLiaAvailable: Boolean) : SettingsEvent
    data class UpdateCloudBackupState(val hasCloudBackup: Boolean) : SettingsEvent
    /**
     * The account is nullable, so receivers of this event must handle a null value.
     */
    data class UpdateCloudBackupAccount(val cloudBackupAccount: CloudBackupAccount?) : SettingsEvent
    data class CloudBackupToggled(val enabled: Boolean) : SettingsEvent

    object Refresh : SettingsEvent
    object Retry : SettingsEvent
    /**
     * Carries two separate contract lists, and nothing here requires either list to be non-empty.
     */
    data class LegalDocumentsLoaded(
        val tfhLegalDocumentsItems: List<Contract>,
        val foundationLegalDocumentsItems: List<Contract>
    ) : SettingsEvent

    data class OpenLink(val link: String) : SettingsEvent
    data class CopyAddressClicked(val address: String) : SettingsEvent
    /**
     * Both version name and code travel as strings, so a numeric code must be converted before
     * this event is built.
     */
    data class CopyAppVersionInfo(val appVersionName: String, val appVersionCode: String) : SettingsEvent

    object Dismiss : SettingsEvent
    object Back : SettingsEvent

    data class SupportStateLoaded(val isSupportAvailable: Boolean) : SettingsEvent
    data class LogoutButtonStateLoaded(val isLogoutAvailable: Boolean) : SettingsEvent
    data class DevelopStateLoaded(val areDeveloperOptionsAvailable: Boolean) : SettingsEvent
    data class SetEnvironment(val isProduction: Boolean) : SettingsEvent
    data class SetPhoneNumberEnabled(val isPhoneNumberEnabled: Boolean) : SettingsEvent

    object Open : SettingsEvent
    object Close : SettingsEvent
    object Submit : SettingsEvent
    object Continue : SettingsEvent
    object Skip : SettingsEvent
    object Reload : SettingsEvent
    object Confirm : SettingsEvent
    data class OnSettingsSectionElementClicked(val id: SectionElementId) : SettingsEvent
    object Resume : SettingsEvent
    data class OnAccountSubsectionElementClicked(val id: AccountSubsectionId) : SettingsEvent
    /**
     * Privacy and community clicks carry a link next to the id, while account clicks carry only
     * the id.
     */
    data class OnPrivacySubsectionElementClicked(val id: PrivacySubsectionId, val link: String) : SettingsEvent
    data class OnCommunitySubsectionElementClicked(val id: CommunitySubsectionId, val link: String) : SettingsEvent
    /**
     * Five independent flags in one event; two instances with equal flags compare equal as data
     * classes.
     */
    data class UpdateSetupState(
        val hasBackup: Boolean,
        val isVerified: Boolean,
        val areNotificationsEnabled: Boolean,
        val hasPhoneNumber: Boolean,
        val isPhoneNumberDisabled: Boolean,
    ) : SettingsEvent
    data class SetupElementClicked(val id: SetupElementId) : SettingsEvent
    data class DataCustodyFetched(val dataCustodyEnabled: Boolean) : SettingsEvent
    /**
     * Both authentication flags arrive in one event, so a receiver can update them together.
     */
    data class SetAuthenticationToggles(val authenticationEnabled: Boolean, val authenticationRequiredOnStart: Boolean) :
        SettingsEvent

    object Setup : SettingsEvent
    object Logout : SettingsEvent
    object Delete: SettingsEvent
    object Verify: SettingsEvent
    data class AuthenticationStatusLoaded(val status: AuthStatus): SettingsEvent

    /** Opens the system's notification settings for the app. */
    object ChangeNotificationSettings : SettingsEvent

    object CloseNotificationsDisabledDialog : SettingsEvent
}
