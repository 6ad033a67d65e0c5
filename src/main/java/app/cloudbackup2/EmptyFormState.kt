/*
 * Starts the phone number update flow with an empty number and a false flag, passing a lambda that
 * yields a GoToExplore navigation effect.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction
import app.profile.flow.FlowType
import app.profile.flow.StartUpdateProfileFlow
import app.store.effects.FromResultsEffect

object EmptyFormState : () -> StartUpdateProfileFlow {
    override fun invoke(): StartUpdateProfileFlow {
        return StartUpdateProfileFlow(FlowType.UpdatePhoneNumber("", false)) {
            FromResultsEffect { NavigationAction.GoToExplore }
        }
    }
}
