/*
 * Selector function that returns the additionalOptionsState field of an AppState.
 */
package app.di12

import app.state2.AppState

object AdditionalOptionsStateSelector : (AppState) -> Any? {

    override fun invoke(appState: AppState): Any? = appState.additionalOptionsState
}
