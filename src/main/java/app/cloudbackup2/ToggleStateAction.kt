/*
 * Each call returns SetAuthenticationToggles, read from the held state: authenticationEnabled
 * unchanged and authenticationRequiredToOpen inverted.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent
import app.settings2.SettingsState

internal class ToggleStateAction(
  private val state: SettingsState,
) : () -> Any {
  override fun invoke(): Any =
    SettingsEvent.SetAuthenticationToggles(
      state.authenticationEnabled,
      !state.authenticationRequiredToOpen,
    )
}
