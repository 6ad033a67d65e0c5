/*
 * Supplies the GoToTimeline navigation action each time it is invoked.
 */
package app.verification7

import app.backup.flow.NavigationAction

object NoneStateProvider : () -> NavigationAction {
    override fun invoke() = NavigationAction.GoToTimeline
}
