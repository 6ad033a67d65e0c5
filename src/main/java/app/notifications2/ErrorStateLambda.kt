/*
 * Produces the GoToSearchResults navigation action each time it is invoked, for dispatch as an
 * action.
 */
package app.notifications2

import app.backup.flow.NavigationAction

object ErrorStateLambda : () -> Any {
    override fun invoke() = NavigationAction.GoToSearchResults
}
