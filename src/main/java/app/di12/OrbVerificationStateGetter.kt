/*
 * Stateless selector that returns the orbVerificationState field of the given AppState, typed as
 * Any?.
 */
package app.di12

import app.state2.AppState

public object OrbVerificationStateGetter : Function1<AppState, Any?> {
    override fun invoke(appState: AppState): Any? {
        return appState.orbVerificationState
    }
}
