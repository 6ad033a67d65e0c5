/*
 * Singleton provider that returns GrantsAction.Dismissed whenever it is invoked.
 */
package app.sharing.lambdas

import app.grant.state.GrantsAction

object ProvideDefaultLambda : () -> Any {
    override fun invoke(): Any = GrantsAction.Dismissed
}
