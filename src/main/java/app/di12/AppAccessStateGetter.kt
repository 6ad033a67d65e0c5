/*
 * Stateless selector that returns the appAccessState field of whatever AppState it is given, typed
 * as Any?.
 */
package app.di12

import app.state2.AppState

public object AppAccessStateGetter : Function1<AppState, Any?> {
    override fun invoke(appState: AppState): Any? {
        return appState.appAccessState
    }
}
