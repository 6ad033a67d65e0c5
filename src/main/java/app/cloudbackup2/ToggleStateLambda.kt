package app.cloudbackup2

import app.settings2.SettingsState
import effects.actionEffect

internal class ToggleStateLambda(
  private val state: SettingsState,
  private val reducer: CloudBackupReducer,
) : () -> Any {
  override fun invoke(): Any {
    val current = state
    val enabled = current.authenticationEnabled
    // Opening requires authentication only while authentication stays enabled.
    val requiredToOpen =
      if (enabled) {
        false
      } else {
        current.authenticationRequiredToOpen
      }

    // Stores the flipped enabled flag, and the follow-up effect receives the same requiredToOpen
    // value that was saved.
    reducer.settingsStore.updateAuthentication(!enabled, requiredToOpen)
    return actionEffect(AuthenticationSavedLambda(state, requiredToOpen))
  }
}
