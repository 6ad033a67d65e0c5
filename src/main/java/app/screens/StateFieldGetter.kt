/*
 * Read-only Getter from AppState to the developerState inside the substate bound through
 * RestoreFieldSelector and StateUpdater.
 */
package app.screens

import activities.RestoreFieldSelector
import activities.StateUpdater
import app.state2.AppState
import arrow.optics.Getter as PropertyAccessor

val StateFieldGetter = PropertyAccessor { appState: AppState ->
    AppState.bind(RestoreFieldSelector, StateUpdater).get(appState).developerState
}
