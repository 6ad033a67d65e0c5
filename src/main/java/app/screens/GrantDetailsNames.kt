package app.screens

import app.grant.state.LanbetorGrantState
import app.state2.AppState
import app.store.MappedViewStore

/** The grant details page's view store (ProfileViewModelInitializer): one grant of the grant slice, by its id. */
typealias ProfileViewModel = MappedViewStore<*, *, *>

/** The slice the grant details page reads: the grant flow's state. */
internal val AppState.grantDetailsState: LanbetorGrantState get() = lanbetorGrantState
