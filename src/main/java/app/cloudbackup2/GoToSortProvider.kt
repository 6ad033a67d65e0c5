/*
 * Returns NavigationAction.GoToSort, typed as Any, every time it is invoked.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object GoToSortProvider : Function0<Any> {
    override fun invoke(): Any = NavigationAction.GoToSort
}
