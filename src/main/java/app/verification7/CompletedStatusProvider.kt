/*
 * Always supplies NavigationAction.Back through invoke, reading no state.
 */
package app.verification7

import app.backup.flow.NavigationAction

internal object CompletedStatusProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.Back
}
