/*
 * Navigates to grant claiming, reading the selected grant's id from lanbetorState when invoked,
 * not when constructed.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction
import app.grant.state.LanbetorGrantState

class ProvideGrantClaimingLambda(
    private val lanbetorState: LanbetorGrantState
) : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.GoToGrantClaiming(lanbetorState.selectedGrant.grant.id())
    }
}
