package app.notifications

/** Which notifications the user [id] has turned on, as the server knows it. */
data class NotificationsConfiguration(
    val id: String,
    val arePushNotificationsEnabled: Boolean,
    val arePriceAlertNotificationsEnabled: Boolean,
) {
    companion object {
        /** Nobody known, nothing turned on. */
        val DEFAULT = NotificationsConfiguration(id = "", arePushNotificationsEnabled = false, arePriceAlertNotificationsEnabled = false)
    }
}
