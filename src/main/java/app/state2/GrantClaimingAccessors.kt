package app.state2

import app.grant.state.LanbetorGrantState

/** The grant slice the grant claiming screen reads. */
object GrantClaimingStateSelector : (AppState) -> LanbetorGrantState {
    override fun invoke(state: AppState): LanbetorGrantState = state.lanbetorGrantState
}

/** Writes the grant slice back into the app state. */
object GrantClaimingStateUpdater : (AppState, LanbetorGrantState) -> AppState {
    override fun invoke(state: AppState, value: LanbetorGrantState): AppState = state.copy(lanbetorGrantState = value)
}
