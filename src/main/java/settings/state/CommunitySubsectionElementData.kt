/*
 * A community row with a link and an id; both icons are optional and content defaults to empty.
 */
package settings.state

data class CommunitySubsectionElementData(
    val title: String,
    val content: String = "",
    val trailingIconResource: Int?,
    val leadingIconResource: Int?,
    val link: String,
    val id: CommunitySubsectionId
)
