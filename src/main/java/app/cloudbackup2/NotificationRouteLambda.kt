/*
 * Builds a ToggleNotifications value from the enabled flag fixed at construction and a constant
 * screen tag.
 */
package app.cloudbackup2

import notifications.ToggleNotifications as Notifications

internal class NotificationRouteLambda(private val enabled: Boolean) : Function0<Notifications> {
  override fun invoke(): Notifications =
    Notifications(notificationsEnabled = enabled, screenTag = "home/settings/notification")
}
