/*
 * Supplies a fixed navigation action that always goes to recent.
 */
package app.verification6

import app.backup.flow.NavigationAction

object StatusProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToRecent
    }
}
