/*
 * Getter for the developer settings. It reads the settings slice of AppState, casts it to
 * SettingsState and returns its developerState.
 */
package app.screens

import activities.RestoreFieldSelector
import app.settings2.SettingsState
import app.state2.AppState
import arrow.optics.Getter as PropertyAccessor

object ScreenStateGetter : PropertyAccessor<AppState, Any?> {
    override fun get(it: AppState): Any? {
        return (RestoreFieldSelector.appState.invoke(it) as SettingsState).developerState
    }
}
