package notifications

import app.store.middleware.StoreEffect

sealed interface NotificationsAction {
    /**
     * The callback is a lambda, so data class equality compares it by reference.
     */
    data class ShowEnableNotificationsScreen(val callback: () -> StoreEffect) : NotificationsAction
    data class NotificationsToggledSuccessfully(
        val notificationsEnabled: Boolean,
        val screenTag: String
    ) : NotificationsAction

    object DismissEnableNotificationsScreen : NotificationsAction
    object OpenNotificationSettings : NotificationsAction

    /** The user put off turning notifications on. */
    object EnableLaterClicked : NotificationsAction

    /** The screen is shown again, after the system settings perhaps: the status is checked anew. */
    object ScreenResumed : NotificationsAction

    /** Notifications are settled: the flow that asked goes on. */
    object Proceed : NotificationsAction
}
