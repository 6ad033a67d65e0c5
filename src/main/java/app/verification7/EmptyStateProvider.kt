/*
 * Supplies the GoToRegion navigation action each time it is invoked.
 */
package app.verification7

import app.backup.flow.NavigationAction

object EmptyStateProvider : () -> NavigationAction {
    override fun invoke() = NavigationAction.GoToRegion
}
