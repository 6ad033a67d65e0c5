/*
 * Supplies a fixed navigation action that closes the current modal.
 */
package app.verification6

import app.backup.flow.NavigationAction

object ResultProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.CloseModal
    }
}
