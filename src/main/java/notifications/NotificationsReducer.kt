package notifications

/**
 * The enable-notifications part of the app state after [action]: showing the screen keeps the
 * callback to run once notifications are on (the screen's bloc reducer calls it from this state).
 * Any other action leaves [state] as it is (the same instance).
 */
fun notificationsReducer(state: EnableNotificationsState, action: Any): EnableNotificationsState =
    when (action) {
        is NotificationsAction.ShowEnableNotificationsScreen -> state.copy(callback = action.callback)
        else -> state
    }
