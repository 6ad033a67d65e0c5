/*
 * Creates one notification channel with default importance on devices that support channels.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

class NotificationChannelHelper(private val notificationManager: NotificationManager) {
    /** The system notification manager the channel is created in. */
    val manager: NotificationManager get() = notificationManager

    fun createChannel() {
        // Channels exist only from Android O onward; on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "android.intent.extra.CHANNEL_ID",
                    "wldNotificationChannel",
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            notificationManager.createNotificationChannel(channel)
        }
    }
}
