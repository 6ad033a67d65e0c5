/*
 * Stateless selector that returns the settingsState slice of AppState.
 */
package app.di12

import app.state2.AppState
import app.settings2.SettingsState

object HeaderSelector : (AppState) -> SettingsState {
  override fun invoke(state: AppState): SettingsState {
    return state.settingsState
  }
}
