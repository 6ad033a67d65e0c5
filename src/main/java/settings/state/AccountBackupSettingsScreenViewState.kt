/*
 * Pairs the backup subsection's row data with the state of its toggle.
 */
package settings.state

data class AccountBackupSettingsScreenViewState(
    val subsectionElementData: AccountBackupSubsectionElementData,
    val subsectionToggleElementData: AccountBackupSubsectionToggleElementData
)
