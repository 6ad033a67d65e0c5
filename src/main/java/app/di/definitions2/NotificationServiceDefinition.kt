package app.di.definitions2

import analytics.settings.ApiClient
import app.cloudbackup2.NotificationSettingsReducer
import app.di.dispatchers.getBackgroundDispatcher
import androidx.core.app.NotificationManagerCompat
import org.koin.core.definition.Definition

/*
 * DI entities to support notification settings.
 */
val NotificationServiceDefinition: Definition<NotificationSettingsReducer> = {
    NotificationSettingsReducer(
        getLocalUser = get(),
        getUserConfigurationValue = get(),
        apiClient = get(),
        textCopier = get(),
        strings = get(),
        isNotificationDisabledFlag = get<ApiClient>().isNotificationDisabled(),
        isUserVerified = get(),
        io = getBackgroundDispatcher(),
        notificationManager = NotificationManagerCompat.from(appContext),
        getUserString = get(),
        cloudBackupSkippedUseCase = get(),
        getLoggedInUsername = get(),
        userProfileQuery = get()
    )
}
