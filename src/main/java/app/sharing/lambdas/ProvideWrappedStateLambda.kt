/*
 * Maps an OpenGrantDetails action to navigation to the details screen for that action's grantId.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction
import app.grant.state.GrantsAction

class ProvideWrappedStateLambda(
    private val action: GrantsAction.OpenGrantDetails
) : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToGrantDetails(action.grantId)
}
