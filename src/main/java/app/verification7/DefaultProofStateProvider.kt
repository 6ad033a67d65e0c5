/*
 * Supplies the GoToImport navigation action, which VerificationReducer.loadingEffect dispatches.
 */
package app.verification7

import app.backup.flow.NavigationAction

object DefaultProofStateProvider : () -> NavigationAction {
    override fun invoke() = NavigationAction.GoToImport
}
