/*
 * Singleton provider that returns GrantsAction.Tap whenever it is invoked.
 */
package app.sharing.lambdas

import app.grant.state.GrantsAction

object ProvideShareRewardLambda : () -> Any {
    override fun invoke(): Any = GrantsAction.Tap
}
