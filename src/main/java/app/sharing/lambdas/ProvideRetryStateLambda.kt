/*
 * Returns NavigationAction.GoToIntro, the same action that ProvideFallbackStateLambda returns.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction

object ProvideRetryStateLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToIntro
}
