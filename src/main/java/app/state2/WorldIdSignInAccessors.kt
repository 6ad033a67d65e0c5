package app.state2

import app.worldtab.WorldIdTabState

/** The World ID tab slice the sign-in screen reads. */
object WorldIdSignInStateGetter : (AppState) -> WorldIdTabState {
    override fun invoke(state: AppState): WorldIdTabState = state.worldIdTabState
}

/** Writes the World ID tab slice back into the app state. */
object WorldIdSignInStateSetter : (AppState, WorldIdTabState) -> AppState {
    override fun invoke(state: AppState, value: WorldIdTabState): AppState = state.copy(worldIdTabState = value)
}
