/*
 * One account row, tagged with an AccountSubsectionId; the trailing icon is optional.
 */
package settings.state

data class AccountSubsectionElementData(
    val title: String,
    val content: String,
    val trailingIconResource: Int?,
    val id: AccountSubsectionId
)
