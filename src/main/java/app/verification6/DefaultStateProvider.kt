/*
 * Supplies a fixed navigation action that always goes to the map.
 */
package app.verification6

import app.backup.flow.NavigationAction

object DefaultStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToMap
    }
}
