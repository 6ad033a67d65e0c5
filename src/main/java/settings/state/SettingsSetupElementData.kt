/*
 * Holds one setup entry's text, its Float percentage and a completed flag.
 */
package settings.state

data class SettingsSetupElementData(
    val title: String,
    val subtitle: String,
    val percentage: Float,
    val completed: Boolean,
)
