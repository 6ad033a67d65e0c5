/*
 * Turns authentication on or off in the reducer's settings store, then returns an effect that
 * carries the resulting require-to-open flag.
 */
package app.cloudbackup2

import app.store.middleware.StoreEffect
import app.settings2.SettingsState
import effects.actionEffect

internal class ToggleStateLambda(
  private val state: SettingsState,
  private val reducer: CloudBackupReducer,
) : () -> StoreEffect {
  override fun invoke(): StoreEffect {
    val current = state
    val enabled = current.authenticationEnabled
    // Opening requires authentication only while authentication stays enabled.
    val requiredToOpen =
      if (enabled) {
        false
      } else {
        current.authenticationRequiredToOpen
      }

    // With enabled true and required true, this stores (false, false); with enabled false and
    // required true, it stores (true, true).
    reducer.settingsStore.setAuthentication(!enabled, requiredToOpen)
    return actionEffect(AuthenticationSavedLambda(state, requiredToOpen))
  }
}
