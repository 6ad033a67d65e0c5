/*
 * Wraps a list of PrivacySubsectionData rows as one state value.
 */
package settings.state

data class PrivacySettingsScreenViewState(
    val subsectionsData: List<PrivacySubsectionData>,
)
