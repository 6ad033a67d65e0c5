/*
 * Builds LogoutButtonStateLoaded; logout is available when the repository flag is set or enabled
 * is false, so false and true give false.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent

class UpdateAvailabilityLambda(private val repository: NotificationsRepository, private val enabled: Boolean) : Function0<SettingsEvent> {
  override fun invoke(): SettingsEvent {
    return SettingsEvent.LogoutButtonStateLoaded(isLogoutAvailable = repository.enabled || !enabled)
  }
}
