package app.settings2

/**
 * Reads developerState. It is paired with DeveloperStateUpdater, which writes the same field.
 */
object DeveloperStateSelector : Function1<SettingsState, InputStatus> {
    override fun invoke(settingsState: SettingsState): InputStatus {
        return settingsState.developerState
    }
}
