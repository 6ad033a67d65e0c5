/*
 * Reads the setupState slice out of a SettingsState, returning it unchanged.
 */
package app.settings2

object SetupStateSelector : Function1<SettingsState, SetupState> {
    override fun invoke(settingsState: SettingsState): SetupState {
        return settingsState.setupState
    }
}
