/*
 * Holds a privacy subsection's title and its list of settings elements.
 */
package settings.state

data class PrivacySubsectionData(
    val title: String,
    val subsectionElements: List<SettingsElement>,
)
