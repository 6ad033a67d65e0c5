/*
 * Stateless selector that returns the pollState field of the given AppState, typed as Any?.
 */
package app.di12

import app.state2.AppState

public object PollStateGetter : Function1<AppState, Any?> {
    override fun invoke(appState: AppState): Any? {
        return appState.pollState
    }
}
