package app.state

import airdrop.AirdropsState
import app.settings2.SettingsState
import app.state2.AppState
import arrow.optics.Lens

/*
 * Lenses over the slices of AppState that some screens' view models follow, read and written back
 * through copy.
 */

val AppState.Companion.airdropsState: Lens<AppState, AirdropsState>
    get() = Lens(get = { it.airdropsState }, set = { state, value -> state.copy(airdropsState = value) })

/** The settings slice, which the setup screen maps. */
val AppState.Companion.qrCodeScreen: Lens<AppState, SettingsState>
    get() = Lens(get = { it.settingsState }, set = { state, value -> state.copy(settingsState = value) })
