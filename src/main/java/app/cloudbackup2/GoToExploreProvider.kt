/*
 * Returns NavigationAction.GoToExplore, typed as Any, every time it is invoked.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object GoToExploreProvider : Function0<Any> {
    override fun invoke(): Any = NavigationAction.GoToExplore
}
