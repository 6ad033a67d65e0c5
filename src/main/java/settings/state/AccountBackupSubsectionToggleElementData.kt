/*
 * Toggle row state; enabled and loading are kept separately from toggled.
 */
package settings.state

data class AccountBackupSubsectionToggleElementData(
    val title: String,
    val toggled: Boolean,
    val enabled: Boolean,
    val loading: Boolean
)
