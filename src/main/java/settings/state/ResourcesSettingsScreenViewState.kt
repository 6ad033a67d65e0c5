/*
 * Resources screen state: a loading flag, general subsections, and two element lists, tfh and
 * foundation, each with its own title.
 */
package settings.state

data class ResourcesSettingsScreenViewState(
    val isLoading: Boolean,
    val subsectionsData: List<ResourcesSubsectionData>,
    val tfhSubsectionTitle: String,
    val foundationSubsectionTitle: String,
    val tfhSubsectionData: List<ResourcesSubsectionElementData>,
    val foundationSectionsData: List<ResourcesSubsectionElementData>
)
