/*
 * Returns NavigationAction.GoToSearch, typed as Any, every time it is invoked.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object GoToSearchProvider : Function0<Any> {
    override fun invoke(): Any = NavigationAction.GoToSearch
}
