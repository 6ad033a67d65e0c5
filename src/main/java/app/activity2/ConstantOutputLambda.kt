/*
 * Stateless singleton provider that always yields the GoToFaq navigation action.
 */
package app.activity2

import app.backup.flow.NavigationAction

object ConstantOutputLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToFaq
}
