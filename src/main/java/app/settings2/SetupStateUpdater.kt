/*
 * Returns a SettingsState copy with only setupState replaced, so selecting afterwards yields the
 * given value.
 */
package app.settings2

object SetupStateUpdater : Function2<SettingsState, SetupState, SettingsState> {
    override fun invoke(settingsState: SettingsState, value: SetupState): SettingsState {
        return settingsState.copy(setupState = value)
    }
}
