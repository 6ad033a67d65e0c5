/*
 * Holds no state, and every call returns NavigationAction.GoToImport.
 */
package app.buysell3

import app.backup.flow.NavigationAction

internal object AccountProvider : () -> NavigationAction {

    override fun invoke() = NavigationAction.GoToImport
}
