package settings.state

/** The notification switches of the notification settings screen. */
enum class NotificationSettingType {
    NOTIFICATIONS,
    PRICE_ALERTS,
}
