/*
 * Function object yielding GoToHelp, dispatched alongside any blocking gate state.
 */
package gatekeeper

import app.backup.flow.NavigationAction

internal object ReturnOtherEffect : () -> Any {
    override fun invoke() = NavigationAction.GoToHelp
}
