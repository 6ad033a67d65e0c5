package app.di12

import app.state2.AppState

/** Returns the app state itself. */
object StateIdentitySelector : Function1<AppState, AppState> {
    /**
     * No copy is made: the result is the very object passed in.
     */
    override operator fun invoke(appState: AppState): AppState = appState
}
