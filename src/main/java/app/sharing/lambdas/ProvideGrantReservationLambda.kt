/*
 * Navigates to grant reservation, reading the selected grant's id from lanbetorState when invoked,
 * not when constructed.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction
import app.grant.state.LanbetorGrantState

class ProvideGrantReservationLambda(
    private val lanbetorState: LanbetorGrantState
) : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.GoToGrantReservation(lanbetorState.selectedGrant.grant.id())
    }
}
