/*
 * Supplies GoToImport, which VerificationReducer.errorEffect dispatches before resetting the view.
 */
package app.verification7

import app.backup.flow.NavigationAction

object ProofStateProvider : () -> NavigationAction {
    override fun invoke() = NavigationAction.GoToImport
}
