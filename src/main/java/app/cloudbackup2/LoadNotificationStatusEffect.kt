/*
 * Reads the notifications configuration through the reducer's query, then reports two statuses as
 * settings results. The push status comes from the configuration flag and the system notification
 * setting together. The price-alert status comes from the configuration flag alone.
 */
package app.cloudbackup2

import app.effects.combine
import app.effects.dispatch
import app.settings2.SettingsResult
import app.store.middleware.StoreEffect as AsyncResult
import app.store.middleware.EffectScope

class LoadNotificationStatusEffect(
    val reducer: NotificationsReducer
) {
    suspend operator fun EffectScope.invoke(): AsyncResult {
        val configuration = reducer.notificationsConfigurationQuery().unwrap()

        // Both must be true: if the configuration enables push but the system has notifications
        // off, the result is false.
        val generalNotifications = configuration.arePushNotificationsEnabled &&
                reducer.notificationManager.areNotificationsEnabled()
        // The system setting is not checked here, so price alerts can show as enabled while system
        // notifications are off.
        val priceAlertNotifications = configuration.arePriceAlertNotificationsEnabled

        val generalNotificationsStatusEffect = dispatch {
            SettingsResult.NotificationsChanged(
                enabled = generalNotifications
            )
        }
        val priceAlertNotificationsStatusEffect = dispatch {
            SettingsResult.PriceAlertsChanged(
                enabled = priceAlertNotifications
            )
        }

        // The push status first, then the price alerts' status.
        return combine(generalNotificationsStatusEffect, priceAlertNotificationsStatusEffect)
    }
}
