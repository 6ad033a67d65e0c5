/*
 * Community screen state, holding only its list of titled subsections.
 */
package settings.state

data class CommunitySettingsScreenViewState(
    val subsectionsData: List<CommunitySubsectionData>
)
