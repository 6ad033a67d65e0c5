/*
 * Shared factory always yielding GoToHome, which SessionReducer emits as the effect for IdleEvent.
 */
package app.auth.flow

import app.backup.flow.NavigationAction

class EmptyStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToHome

    companion object {
        val instance = EmptyStateProvider()
    }

}
