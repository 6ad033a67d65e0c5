/*
 * Yields GoToTimeline, which the reducer dispatches when legal terms are rejected.
 */
package gatekeeper

import app.backup.flow.NavigationAction

internal object ReturnSecondaryEffect : () -> Any {
    override fun invoke() = NavigationAction.GoToTimeline
}
