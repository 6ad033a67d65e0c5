package settings.lenses

import app.settings2.SettingsState
import app.state2.AppState
import arrow.optics.Lens

/** The settings slice of AppState, read and written back through copy. */
val AppState.Companion.settingsState: Lens<AppState, SettingsState>
    get() = Lens(get = { it.settingsState }, set = { state, value -> state.copy(settingsState = value) })
