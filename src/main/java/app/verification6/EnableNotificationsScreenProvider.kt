/*
 * Builds the enable-notifications screen action, whose callback NotificationsPromptCallback
 * answers with the close-modal effect.
 */
package app.verification6

import notifications.NotificationsAction

object EnableNotificationsScreenProvider : () -> OrbVerificationEffect {
    override fun invoke(): OrbVerificationEffect =
        NotificationsAction.ShowEnableNotificationsScreen(
            callback = NotificationsPromptCallback,
        )
}
