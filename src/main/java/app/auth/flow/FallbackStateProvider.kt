/*
 * Shared factory always yielding CloseModal, used when a backup reset fails, is skipped or is
 * dismissed.
 */
package app.auth.flow

import app.backup.flow.NavigationAction

class FallbackStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.CloseModal

    companion object {
        val instance = FallbackStateProvider()
    }


}
