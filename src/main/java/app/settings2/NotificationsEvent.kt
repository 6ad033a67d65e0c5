package app.settings2

/** What the user does on the notification settings screen. */
sealed interface NotificationsEvent {
    object Initialize : NotificationsEvent

    object Load : NotificationsEvent

    object Refresh : NotificationsEvent

    object Clear : NotificationsEvent

    data class ToggleNotifications(val enabled: Boolean) : NotificationsEvent

    data class TogglePriceAlerts(val enabled: Boolean) : NotificationsEvent
}
