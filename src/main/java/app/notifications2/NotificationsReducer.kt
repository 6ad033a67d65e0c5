/*
 * Maps notification-screen actions to store effects for an enable-notifications flow. A toggle
 * request first checks whether the device allows notifications. If it does not, the reducer asks
 * for the runtime permission on Android 13 and later, or navigates to the postcode step on older
 * versions. If it does, the reducer calls the toggle use case and dispatches either success or an
 * error state. Follow-up actions (permission results, toggle success, the screen being shown or
 * resumed) finish the flow through the state's callback once their conditions hold, and unmatched
 * actions yield no effect.
 */
package app.notifications2

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.bloc.Reducer
import app.functional.Either
import app.identity.query.UserProfileQuery
import app.messaging.registration.NotificationsToggle
import app.notifications.NotificationsConfiguration
import app.permissions2.PermissionAction
import app.state6.ScreenState
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.PresentableAppError
import effects.Effects
import notifications.EnableNotificationsState
import notifications.NotificationsAction
import notifications.ToggleNotifications
import permission.PermissionResult

/**
 * Holds three collaborators: the device notification manager for the system-level check, a toggle
 * use case called with the requested enabled flag, and a profile query whose result is unwrapped
 * to a NotificationsConfiguration.
 */
class NotificationsReducer(
    val notificationManager: NotificationManagerCompat,

    val toggleNotifications: NotificationsToggle,
    val notificationsConfigurationQuery: UserProfileQuery,
) : Reducer<EnableNotificationsState> {

    /**
     * Branches are tried in order and the first matching condition wins. Equality checks match
     * object-like actions, and type checks match actions that carry data. The state is only read
     * for its callback and is never replaced here.
     */
    override fun reduce(
        state: EnableNotificationsState,
        action: Any
    ): StoreEffect =
        when {
            // The system check and the toggle call are deferred into a launched effect rather than
            // performed while reducing.
            action is ToggleNotifications -> Effects.launch {
                // When the device blocks notifications, the toggle use case is never called; the
                // user is sent to the permission request or routed onward instead.
                if (!notificationManager.areNotificationsEnabled()) {
                    // Android 13+ needs the runtime notifications permission first
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Effects.dispatch(
                            {
                                // Passes the action's screenTag along so the later
                                // PermissionRequestResult can be matched by its requestTag; only
                                // "enable-notifications" completes the flow there.
                                PermissionAction.RequestPermission(
                                    PermissionResult.PermissionType.NOTIFICATIONS,
                                    action.screenTag
                                )
                            }
                        )
                    } else {
                        // Below Android 13 there is no runtime permission to request, so this
                        // navigates to the postcode step.
                        Effects.dispatch(NoOpEffectLambda)
                    }
                } else {
                    // Right means the toggle succeeded; Left carries the failure value, which is
                    // wrapped into a presentable error.
                    when (
                        val result =
                            toggleNotifications.execute(
                                NotificationsToggle.NotificationsRequest(
                                    notificationsEnabled = action.notificationsEnabled
                                )
                            )
                    ) {
                        is Either.Right -> {
                            Effects.dispatch(
                                {
                                    // Echoes the requested flag and tag back. The
                                    // NotificationsToggledSuccessfully branch below runs the
                                    // callback only for the "enable-notifications" tag.
                                    NotificationsAction.NotificationsToggledSuccessfully(
                                        notificationsEnabled = action.notificationsEnabled,
                                        screenTag = action.screenTag
                                    )
                                }
                            )
                        }
                        is Either.Left -> {
                            Effects.dispatch(
                                {
                                    // The Left value is passed to NotificationToggleError so the
                                    // screen state can display it.
                                    ScreenState.ErrorOccurred(
                                        PresentableAppError.NotificationToggleError(
                                            result.value
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            }
            // Choosing to enable later navigates to the postcode step.
            action == NotificationsAction.EnableLaterClicked -> Effects.dispatch(IdleStateLambda)
            // Proceed finishes the flow immediately through the state's callback, without any
            // checks.
            action == NotificationsAction.Proceed -> state.callback()
            action is NotificationsAction.ShowEnableNotificationsScreen -> {
                // Built before launching and returned only when a check fails, in which case it
                // navigates to search results.
                val defaultEffect =
                    Effects.dispatch(
                        ErrorStateLambda
                    )

                // Completes only when push notifications are enabled in the configuration and on the device
                Effects.launch {
                    val result =
                        notificationsConfigurationQuery.execute()
                            .unwrap<NotificationsConfiguration>()
                    // Both the profile flag and the device setting must be true. For example, with
                    // the flag true but device notifications off, the branch falls back to
                    // defaultEffect.
                    if (result.arePushNotificationsEnabled && notificationManager.areNotificationsEnabled()) {
                        state.callback()
                    } else {
                        defaultEffect
                    }
                }
            }
            action == NotificationsAction.ScreenResumed -> {
                // Runs the same checks as ShowEnableNotificationsScreen, but a failed check yields
                // NoEffect, so returning to the screen does not navigate away.
                val defaultEffect = StoreEffect.NoEffect

                Effects.launch {
                    val result =
                        notificationsConfigurationQuery.execute()
                            .unwrap<NotificationsConfiguration>()
                    if (result.arePushNotificationsEnabled && notificationManager.areNotificationsEnabled()) {
                        state.callback()
                    } else {
                        defaultEffect
                    }
                }
            }
            action is PermissionAction.PermissionRequestResult -> {
                when (val permission = action.permission) {
                    is PermissionResult.NotificationsResult -> {
                        // A granted permission counts only for the "enable-notifications" tag. A
                        // denied permission, any other tag, or any other permission type yields
                        // NoEffect.
                        if (permission.isGranted && action.requestTag == "enable-notifications") {
                            // Combines logging the enrolled analytics event and running the
                            // callback into a single effect.
                            Effects.combine(
                                Effects.dispatch(
                                    DefaultEffectLambda,
                                ),
                                state.callback(),
                            )
                        } else {
                            StoreEffect.NoEffect
                        }
                    }
                    else -> StoreEffect.NoEffect
                }
            }
            action is NotificationsAction.NotificationsToggledSuccessfully -> {
                // Successful toggles from any other screen tag are ignored here.
                if (action.screenTag == "enable-notifications") {
                    state.callback()
                } else {
                    StoreEffect.NoEffect
                }
            }
            else -> StoreEffect.NoEffect
        }
}
