/*
 * Wraps the given url in a ShowMessage navigation action when invoked.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

class NavigateToUrlEffect(private val url: String) : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.ShowMessage(url)
    }
}
