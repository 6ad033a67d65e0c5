/*
 * Shared stateless factory whose call always returns the GoToFont navigation action.
 */
package app.auth.flow

import app.backup.flow.NavigationAction

class LockedStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToFont

    companion object {
        val instance = LockedStateProvider()
    }

}
