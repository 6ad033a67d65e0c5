/*
 * Singleton provider that returns NavigationAction.GoToWaiting on every invocation.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction

object ProvideIdleStateLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToWaiting
}
