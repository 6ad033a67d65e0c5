/*
 * Singleton provider that returns NavigationAction.GoToImport on every invocation.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction

object ProvideErrorStateLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToImport
}
