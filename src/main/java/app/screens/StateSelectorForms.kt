package app.screens

import activities.RestoreFieldSelector
import airdrop.AirdropsState
import activities.StateSelector
import app.settings2.SettingsState
import app.settings2.SetupElementId
import app.settings2.SetupStep
import app.grant.state.LanbetorGrantState
import app.state2.AppState
import app.state2.StateChildSelector
import app.support2.SupportState
import app.support.mapper.SupportItemMapper
import arrow.optics.Lens
import app.support.mapper.SupportTicketListMapper

/*
 * The selector forms the screen bindings call: names under which they read the slices of the app
 * state that the generated selector classes serve.
 */

/** Reads the airdrops slice of the app state (the first case of [StateChildSelector]). */
val StateChildSelector.Companion.airdrops: (AppState) -> AirdropsState
    get() = { appState -> StateChildSelector.appStateChildSelector(appState) as AirdropsState }

/** Reads the settings slice of the app state (the second case of [RestoreFieldSelector]). */
val RestoreFieldSelector.Companion.appState: (AppState) -> SettingsState
    get() = RestoreFieldSelector

/** Reads the support slice of the app state. */
val StateSelector.support: (AppState) -> SupportState
    get() = { appState -> appState.supportState }

/** The support slice of [appState]. */
operator fun StateSelector.invoke(appState: AppState): SupportState = support(appState)

/** The ticket list the support screen shows for [state]. */
fun SupportTicketListMapper.map(state: SupportState) = buildTicketList(state)

/** The help center entry the support screen shows for [state]. */
fun SupportItemMapper.map(state: SupportState) = toSupportItem(state)

/** The lens over the slice of the app state that [get] reads and [set] writes back. */
fun <A> AppState.Companion.bind(get: (AppState) -> A, set: (AppState, A) -> AppState): Lens<AppState, A> =
    Lens(get = get, set = set)

/** The setup element a step stands for. */
val SetupStep.stepId: SetupElementId get() = id

/** Reads the Lanbetor grant slice of the app state (the second case of [StateChildSelector]). */
val StateChildSelector.Companion.screenState: (AppState) -> LanbetorGrantState
    get() = { appState -> appState.lanbetorGrantState }
