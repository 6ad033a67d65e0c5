package app.verification6

import app.orb.verification.ScreenEvent

/**
 * Yields an event, not an effect. showNotificationPrompt is always false.
 */
object ReturnFromFlowProvider : () -> OrbVerificationEvent {
    override fun invoke() = ScreenEvent.ReturnFromFlow(showNotificationPrompt = false)
}
