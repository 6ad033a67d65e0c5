/*
 * Pairs a notifications on/off flag with a screen tag string.
 */
package notifications

data class ToggleNotifications(
    val notificationsEnabled: Boolean,
    val screenTag: String
)
