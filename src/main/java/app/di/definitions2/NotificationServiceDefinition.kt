package app.di.definitions2

import org.koin.android.ext.koin.androidContext
import analytics.settings.ApiClient
import app.cloudbackup2.NotificationSettingsReducer
import app.di.dispatchers.getBackgroundDispatcher
import androidx.core.app.NotificationManagerCompat
import org.koin.core.definition.Definition

/*
 * DI entities to support notification settings.
 */
internal val NotificationServiceDefinition: Definition<NotificationSettingsReducer> = {
    NotificationSettingsReducer(
        meQuery = get(),
        getUserConfigurationValue = get(),
        configuration = get(),
        saveToClipboard = get(),
        getString = get(),
        enabled = !get<ApiClient>().isNotificationDisabled(),
        isUserVerified = get(),
        backgroundDispatcher = getBackgroundDispatcher(),
        notificationManager = NotificationManagerCompat.from(androidContext()),
        myPhoneNumberQuery = get(),
        queryCloudBackupStatus = get(),
        myIdQuery = get(),
        notificationsConfigurationQuery = get()
    )
}
