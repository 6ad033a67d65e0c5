package app.di12

import app.state2.AppState

/** Selects countryPickerState from the app state. */
object CountryPickerStateSelector : Function1<AppState, Any?> {
    /**
     * Returns the field typed as Any?, so callers must cast it themselves.
     */
    override operator fun invoke(appState: AppState): Any? = appState.countryPickerState
}
