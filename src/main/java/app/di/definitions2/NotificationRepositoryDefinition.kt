package app.di.definitions2

import org.koin.android.ext.koin.androidContext
import androidx.core.app.NotificationManagerCompat
import app.cloudbackup2.NotificationsReducer
import org.koin.core.definition.Definition

/*
 * DI entities to support notification repository.
 */
internal val NotificationRepositoryDefinition: Definition<NotificationsReducer> = {
    NotificationsReducer(
        notificationManager = NotificationManagerCompat.from(androidContext()),
        enablePriceAlertNotifications = get(),
        disablePriceAlertNotifications = get(),
        notificationsConfigurationQuery = get(),
        getString = get(),
    )
}
