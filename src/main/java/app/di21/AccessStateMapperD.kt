/*
 * Forwards the app state to the injected selector and returns the access state it yields,
 * untouched.
 */
package app.di21

import accountrecovery.AppAccessState
import app.state2.AppState

class AccessStateMapperD(
    private val selector: Function1<AppState, AppAccessState>,
) : Function1<AppState, AppAccessState> {
    override fun invoke(state: AppState): AppAccessState {
        return selector.invoke(state)
    }
}
