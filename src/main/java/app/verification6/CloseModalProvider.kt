/*
 * Yields NavigationAction.CloseModal, and NotificationsPromptCallback wraps this object in
 * Effects.just.
 */
package app.verification6

import app.backup.flow.NavigationAction

object CloseModalProvider : () -> OrbVerificationEffect {
    override fun invoke() = NavigationAction.CloseModal
}
