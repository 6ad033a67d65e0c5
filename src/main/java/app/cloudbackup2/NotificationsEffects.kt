package app.cloudbackup2

import app.settings2.NotificationsEvent
import app.settings2.SettingsEvent
import app.settings2.SettingsResult
import app.store.middleware.StoreEffect
import effects.Effects
import notifications.NotificationsAction

/**
 * NotificationsReducer's Initialize, first step: the notification status is loaded, as for
 * NotificationsEvent.Load.
 */
internal object InitializeStateLambda : () -> Any {
    override fun invoke(): Any = NotificationsEvent.Load
}

/**
 * NotificationsReducer's Initialize, second step: the screen starts with the
 * notifications-disabled dialog closed.
 */
internal object InitializeFollowUpLambda : () -> Any {
    override fun invoke(): Any = SettingsEvent.CloseNotificationsDisabledDialog
}

/**
 * A toggle that succeeded on the notification settings screen: the state takes the value the
 * toggle set.
 */
internal class NotificationsToggledEffect(
    private val action: NotificationsAction.NotificationsToggledSuccessfully,
    private val reducer: NotificationsReducer,
) : () -> Any {
    override fun invoke(): Any = SettingsResult.NotificationsChanged(enabled = action.notificationsEnabled)
}

/** NotificationsReducer's Load and Refresh: the status check runs in the background. */
internal fun asyncEffect(effect: LoadNotificationStatusEffect): StoreEffect =
    Effects.launch { with(effect) { invoke() } }

/** NotificationsReducer's TogglePriceAlerts: the toggle runs in the background. */
internal fun suspendEffect(effect: ToggleNotificationsEffect): StoreEffect = Effects.launch { effect(this) }
