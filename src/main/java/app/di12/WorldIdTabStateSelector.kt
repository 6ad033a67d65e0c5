package app.di12

import app.state2.AppState

/** Selects worldIdTabState from the app state. */
object WorldIdTabStateSelector : Function1<AppState, Any?> {
    /**
     * Returns the field typed as Any?, so callers must cast it themselves.
     */
    override operator fun invoke(appState: AppState): Any? = appState.worldIdTabState
}
