/*
 * Asks the owner's toggleNotifications use case to enable notifications through a request carrying
 * true, then unwraps the result in scope.
 */
package app.auth.flow

import app.messaging.registration.NotificationsToggle
import app.store.middleware.EffectScope

internal class ToggleJob(
    private val owner: OnboardingViewModel,
) {

    suspend fun run(scope: EffectScope) = with(scope) {
        owner.toggleNotifications.execute(NotificationsToggle.NotificationsRequest(true)).unwrap()
    }
}
