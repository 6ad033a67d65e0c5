package app.permissions2

import permission.PermissionResult.CameraResult
import permission.PermissionResult.GeoResult
import permission.PermissionResult.NotificationsResult
import permission.PermissionResult.PermissionStatus
import permission.PermissionResult.ReadContactsResult

/**
 * The last known result of each runtime permission the app asks for (one field per
 * PermissionType); a permission nobody has checked yet counts as DENIED.
 */
data class PermissionState(
    val camera: CameraResult,
    val readContacts: ReadContactsResult,
    val notifications: NotificationsResult,
    val geo: GeoResult,
) {
    companion object {
        val DEFAULT = PermissionState(
            camera = CameraResult(PermissionStatus.DENIED),
            readContacts = ReadContactsResult(PermissionStatus.DENIED),
            notifications = NotificationsResult(PermissionStatus.DENIED),
            geo = GeoResult(PermissionStatus.DENIED),
        )
    }
}
