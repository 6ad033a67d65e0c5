/*
 * Holds the overall Float percentage, a title and the ordered SetupStepElement list.
 */
package settings.state

data class SettingsSetupScreenViewState(
    val percentage: Float,
    val title: String,
    val setupStepElements: List<SetupStepElement>,
)
