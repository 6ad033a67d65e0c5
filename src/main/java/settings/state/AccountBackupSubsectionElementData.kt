/*
 * Backup row text with an optional trailing icon; content defaults to empty.
 */
package settings.state

data class AccountBackupSubsectionElementData(
    val title: String,
    val content: String = "",
    val trailingIconResource: Int?
)
