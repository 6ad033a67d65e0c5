/*
 * Supplies a fixed map navigation, the same action DefaultStateProvider returns.
 */
package app.verification6

import app.backup.flow.NavigationAction

object DefaultVerificationStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToMap
    }
}
