/*
 * Returns a copy of SettingsState with only developerState replaced, leaving the input untouched.
 */
package app.settings2

object DeveloperStateUpdater : Function2<SettingsState, DeveloperState, SettingsState> {
    override fun invoke(settingsState: SettingsState, value: DeveloperState): SettingsState {
        return settingsState.copy(developerState = value)
    }
}
