package app.di12

import app.state2.AppState

/** Selects airdropsState from the app state. */
object AirdropsStateSelector : Function1<AppState, Any?> {
    /**
     * Returns the field typed as Any?, so callers must cast it themselves.
     */
    override operator fun invoke(appState: AppState): Any? = appState.airdropsState
}
