/*
 * Always returns the navigation action that goes to import.
 */
package app.verification7

import app.backup.flow.NavigationAction

object ConstantStateSupplier : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToImport
    }
}
