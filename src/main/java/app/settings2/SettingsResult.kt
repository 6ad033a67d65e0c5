package app.settings2

/** What the settings effects report back. */
sealed interface SettingsResult {
    object Dismissed : SettingsResult

    data class NotificationsChanged(val enabled: Boolean) : SettingsResult

    data class PriceAlertsChanged(val enabled: Boolean) : SettingsResult
}
