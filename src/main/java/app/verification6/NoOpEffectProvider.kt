/*
 * Returns the GoToTheme navigation action each time it is invoked.
 */
package app.verification6

import app.backup.flow.NavigationAction

object NoOpEffectProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToTheme
}
