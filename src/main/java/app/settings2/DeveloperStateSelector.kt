/*
 * Reads the developer slice out of a SettingsState, returning it unchanged.
 */
package app.settings2

object DeveloperStateSelector : Function1<SettingsState, DeveloperState> {
    override fun invoke(settingsState: SettingsState): DeveloperState {
        return settingsState.developerState
    }
}
