/*
 * Hands every app state to the wrapped selector and passes the selected access state back as is.
 */
package app.di21

import accountrecovery.AppAccessState
import app.state2.AppState

class AccessStateMapperC(
    private val selector: Function1<AppState, AppAccessState>,
) : Function1<AppState, AppAccessState> {
    override fun invoke(state: AppState): AppAccessState {
        return selector.invoke(state)
    }
}
