/*
 * Supplies a fixed navigation action that always goes to import.
 */
package app.verification6

import app.backup.flow.NavigationAction

object CounterProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToImport
    }
}
