/*
 * Configures the Braze SDK from an API key, a custom endpoint and a Firebase sender id.
 * BrazeInitializer puts the setup behind initialize(). DefaultBrazeInitializer holds those values,
 * which BrazeInitializerFactory injects, and builds and applies the config only when initialize()
 * is called.
 */
package app.di

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig

interface BrazeInitializer {

    fun initialize()


    class DefaultBrazeInitializer(
        private val context: Context,
        private val brazeApiKey: String,
        private val brazeCustomApi: String,
        private val firebaseCloudMessagingSenderId: String
    ) : BrazeInitializer {

        override fun initialize() {
            // Firebase Cloud Messaging registration and automatic push deep-link handling are
            // switched on. The small icon is given by resource name as a string, and the default
            // notification channel gets a fixed name and description.
            val configBuilder = BrazeConfig.Builder()
                .setApiKey(brazeApiKey)
                .setCustomEndpoint(brazeCustomApi)
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey(
                    firebaseCloudMessagingSenderId
                )
                .setSmallNotificationIcon("ic_lanbetor_notification")
                .setHandlePushDeepLinksAutomatically(true)
                .setDefaultNotificationChannelName("wldNotificationChannel")
                .setDefaultNotificationChannelDescription(
                    "Notification channel for push notifications"
                )

            Braze.configure(context, configBuilder.build())
        }
    }
}
