package app.di.definitions2

import androidx.core.app.NotificationManagerCompat
import app.cloudbackup2.NotificationsReducer

/*
 * DI entities to support notification repository.
 */
val NotificationRepositoryDefinition: ServiceDefinition<NotificationsReducer> = {
    NotificationsReducer(
        notificationManager = NotificationManagerCompat.from(appContext),
        tokenRegistration = get(),
        tokenUnregistration = get(),
        userProfileQuery = get(),
        strings = get(),
    )
}
