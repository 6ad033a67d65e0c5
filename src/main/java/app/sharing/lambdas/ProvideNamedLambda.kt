/*
 * Turns the stored name into a GrantsAction.OpenGrantDetails action when invoked.
 */
package app.sharing.lambdas

import app.grant.state.GrantsAction

class ProvideNamedLambda(
    private val name: String
) : () -> Any {
    override fun invoke(): Any = GrantsAction.OpenGrantDetails(name)
}
