/*
 * Singleton provider whose return type is GrantsAction.Pop itself rather than Any.
 */
package app.sharing.lambdas

import app.grant.state.GrantsAction

object ProvideWalletStatusLambda : () -> GrantsAction.Pop {
    override fun invoke() = GrantsAction.Pop
}
