/*
 * Builds a SetAuthenticationToggles event from the negated authenticationEnabled of the state
 * captured at construction, plus the given flag.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent
import app.settings2.SettingsState

class FlagToggleLambda(
  private val state: SettingsState,
  private val flag: Boolean
) : () -> Any {
  override fun invoke() =
    SettingsEvent.SetAuthenticationToggles(!state.authenticationEnabled, flag)
}
