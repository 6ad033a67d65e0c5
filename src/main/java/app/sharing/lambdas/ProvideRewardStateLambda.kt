/*
 * Singleton provider that returns NavigationAction.GoToExplore on every invocation.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction

object ProvideRewardStateLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToExplore
}
