/*
 * A stateless function object that always yields the go-to-import action.
 */
package app.reducer

import app.backup.flow.NavigationAction

object DefaultConfigLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToImport
}
