/*
 * Supplies GoToStatus, the same action MessageStateProvider returns, on each invoke.
 */
package app.verification7

import app.backup.flow.NavigationAction

object ProofMessageStateProvider : () -> NavigationAction {
    override fun invoke() = NavigationAction.GoToStatus
}
