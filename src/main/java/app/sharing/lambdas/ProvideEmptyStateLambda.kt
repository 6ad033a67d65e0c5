/*
 * Singleton provider that returns NavigationAction.GoToRegion on every invocation.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction

object ProvideEmptyStateLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToRegion
}
