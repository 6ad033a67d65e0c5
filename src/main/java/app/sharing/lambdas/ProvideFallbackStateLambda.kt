/*
 * Returns NavigationAction.GoToIntro, the same action that ProvideRetryStateLambda returns.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction

object ProvideFallbackStateLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToIntro
}
