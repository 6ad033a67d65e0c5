/*
 * Produces the GoToPostcode navigation action each time it is invoked, for dispatch as an action.
 */
package app.notifications2

import app.backup.flow.NavigationAction

object NoOpEffectLambda : () -> Any {
    override fun invoke() = NavigationAction.GoToPostcode
}
