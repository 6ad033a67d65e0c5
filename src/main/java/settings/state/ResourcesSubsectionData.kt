/*
 * One titled resources subsection and the elements listed under it.
 */
package settings.state

data class ResourcesSubsectionData(
    val title: String,
    val elements: List<ResourcesSubsectionElementData>
)
