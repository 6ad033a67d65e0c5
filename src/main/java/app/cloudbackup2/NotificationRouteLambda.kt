package app.cloudbackup2

import notifications.Notifications

internal class NotificationRouteLambda(private val enabled: Boolean) : Function0<Notifications> {
  /**
   * The route string is fixed; only the enabled value differs between instances.
   */
  override fun invoke(): Notifications =
    Notifications(route = "home/settings/notification", enabled = enabled)
}
