/*
 * Account screen state: grouped subsections plus the user's verification flag.
 */
package settings.state

data class AccountSettingsScreenViewState(
    val subsectionsData: List<AccountSubsectionData>,
    val isUserVerified: Boolean
)
