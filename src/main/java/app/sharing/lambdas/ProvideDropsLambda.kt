/*
 * Singleton provider that returns GrantsAction.Swipe whenever it is invoked.
 */
package app.sharing.lambdas

import app.grant.state.GrantsAction

object ProvideDropsLambda : () -> Any {
    override fun invoke(): Any = GrantsAction.Swipe
}
