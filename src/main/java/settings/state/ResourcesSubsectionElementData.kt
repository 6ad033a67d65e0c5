/*
 * A resources row with a link; the id may be null, both icons are optional and content defaults to
 * empty.
 */
package settings.state

data class ResourcesSubsectionElementData(
    val id: ResourcesLinkType?,
    val title: String,
    val content: String = "",
    val trailingIconResource: Int?,
    val leadingIconResource: Int?,
    val link: String
)
