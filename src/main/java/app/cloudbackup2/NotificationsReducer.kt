/*
 * Reducer that maps notification events, permission results and toggle acknowledgements to store
 * effects. Load and refresh start an async status load. Toggles go through NotificationRouteLambda
 * or through a suspend price-alert effect. Initialize emits a state lambda followed by a follow-up
 * lambda. The reducer passes itself to three effects, which get its public dependency fields along
 * with it. Any action that is not matched returns NoEffect.
 */
package app.cloudbackup2

import androidx.core.app.NotificationManagerCompat
import app.bloc.Reducer
import app.identity.query.UserProfileQuery
import app.messaging.registration.TokenRegistration
import app.messaging.registration.TokenUnregistration
import app.permissions2.PermissionAction
import app.settings2.NotificationsEvent
import app.settings2.SettingsState
import app.store.middleware.StoreEffect
import com.lanbetor.common.util.Strings
import effects.asyncEffect
import effects.combine
import effects.emit
import effects.suspendEffect
import notifications.NotificationsAction
import permission.PermissionResult

class NotificationsReducer(
    val notificationManager: NotificationManagerCompat,
    val enablePriceAlertNotifications: TokenRegistration,
    val disablePriceAlertNotifications: TokenUnregistration,
    val notificationsConfigurationQuery: UserProfileQuery,
    val getString: Strings,
) : Reducer<SettingsState> {
    override fun reduce(
        state: SettingsState,
        action: Any,
    ): StoreEffect =
        when (action) {
            // Refresh and Load share one path, and the current state is not inspected for either.
            NotificationsEvent.Refresh, NotificationsEvent.Load -> {
                asyncEffect(LoadNotificationStatusEffect(this))
            }

            is NotificationsEvent.ToggleNotifications -> {
                // The emitted lambda receives the requested enabled flag, the same route used
                // after a notifications permission is granted.
                emit(NotificationRouteLambda(action.enabled))
            }

            NotificationsEvent.Initialize -> {
                combine(
                    emit(InitializeStateLambda),
                    emit(InitializeFollowUpLambda)
                )
            }

            NotificationsEvent.Clear -> {
                emit(EmptyStateLambda.instance)
            }

            is NotificationsEvent.TogglePriceAlerts -> {
                suspendEffect(ToggleNotificationsEffect(action.enabled, this))
            }

            is PermissionAction.PermissionRequestResult -> {
                when (action.permission) {
                    is PermissionResult.NotificationsResult -> {
                        when {
                            // Only a granted notifications permission requested with the
                            // settings-screen tag enables notifications through the route lambda.
                            // A denial, or any other tag, yields NoEffect.
                            action.permission.isGranted && action.requestTag == "home/settings/notification" ->
                                combine(
                                    emit(GetNotificationsSettingsDestination),
                                    emit(NotificationRouteLambda(true))
                                )

                            else -> {
                                StoreEffect.NoEffect
                            }
                        }
                    }
                    else -> StoreEffect.NoEffect
                }
            }

            is NotificationsAction.NotificationsToggledSuccessfully -> {
                // Acknowledgements carrying any other screen tag are ignored, and only the tag
                // also checked for permission results triggers NotificationsToggledEffect.
                when (action.screenTag) {
                    "home/settings/notification" -> {
                        emit(NotificationsToggledEffect(action, this))
                    }

                    else -> {
                        StoreEffect.NoEffect
                    }
                }
            }

            else -> StoreEffect.NoEffect
        }
}
