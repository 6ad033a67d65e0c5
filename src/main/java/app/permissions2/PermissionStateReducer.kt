package app.permissions2

import permission.PermissionResult

/**
 * The permission part of the app state after [action]: each status the activity reports goes to
 * its own permission's field, the others stay. Any other action, or a status already known, leaves
 * [state] as it is (the same instance).
 */
fun reducePermissions(state: PermissionState, action: Any): PermissionState {
    if (action !is PermissionAction.PermissionRequestResult) return state
    val newState = when (val result = action.result) {
        is PermissionResult.CameraResult -> state.copy(camera = result)
        is PermissionResult.ReadContactsResult -> state.copy(readContacts = result)
        is PermissionResult.NotificationsResult -> state.copy(notifications = result)
        is PermissionResult.GeoResult -> state.copy(geo = result)
        else -> state
    }
    return if (newState == state) state else newState
}
