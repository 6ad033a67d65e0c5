/*
 * One titled community subsection and the rows listed under it.
 */
package settings.state

data class CommunitySubsectionData(
    val title: String,
    val subsectionElements: List<CommunitySubsectionElementData>
)
