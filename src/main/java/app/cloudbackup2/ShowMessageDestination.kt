/*
 * Lambda that turns its message string into a navigation OpenLink action.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

data class ShowMessageDestination(val message: String) : () -> Any {
    override fun invoke() = NavigationAction.OpenLink(message)
}
