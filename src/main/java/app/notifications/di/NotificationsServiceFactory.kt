/*
 * Builds the NotificationsReducer that the module registers as a singleton. It takes the
 * notification manager from the Android context, and the profile query and notifications toggle
 * from the Koin scope. The call parameters are not used.
 */
package app.notifications.di

import org.koin.android.ext.koin.androidContext
import androidx.core.app.NotificationManagerCompat
import app.notifications2.NotificationsReducer
import app.messaging.registration.NotificationsToggle
import org.koin.core.parameter.ParametersHolder
import app.identity.query.UserProfileQuery
import org.koin.core.scope.Scope
import app.di.callforms.get

object NotificationsServiceFactory : Function2<Scope, ParametersHolder, NotificationsReducer> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationsReducer {
        val notificationManager = NotificationManagerCompat.from(scope.androidContext())
        val identityQuery = scope.get<UserProfileQuery>(null, UserProfileQuery::class, null)
        val notificationsToggle = scope.get<NotificationsToggle>(null, NotificationsToggle::class, null)
        // The constructor order differs from the lookup order: manager, then toggle, then profile
        // query.
        val reducer = NotificationsReducer(notificationManager, notificationsToggle, identityQuery)
        return reducer
    }
}
