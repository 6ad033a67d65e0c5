package app.settings2

/**
 * Returns a new state with only developerState replaced. The input state is left unchanged.
 */
object DeveloperStateUpdater : Function2<SettingsState, InputStatus, SettingsState> {
    override fun invoke(settingsState: SettingsState, value: InputStatus): SettingsState {
        return settingsState.copy(developerState = value)
    }
}
