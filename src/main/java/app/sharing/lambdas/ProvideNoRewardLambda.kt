/*
 * Singleton provider that returns GrantsAction.Submit whenever it is invoked.
 */
package app.sharing.lambdas

import app.grant.state.GrantsAction

object ProvideNoRewardLambda : () -> Any {
    override fun invoke(): Any = GrantsAction.Submit
}
