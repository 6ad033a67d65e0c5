package app.permissions2

import permission.PermissionResult
import permission.PermissionResult.PermissionType

/**
 * Runtime permission requests and their answers as they travel through the store. A request
 * carries a tag naming the screen or flow that asked; MainActivity answers with a
 * [PermissionRequestResult] carrying the same tag, so each reducer acts only on its own answers.
 */
sealed interface PermissionAction {

    /** Asks the user for [permission]; [source] is the tag the answer comes back with. */
    data class RequestPermission(
        val permission: PermissionType,
        val source: String,
    ) : PermissionAction

    /** Reports the status of every permission (without asking), each answer tagged [requestTag]. */
    data class CheckPermissions(val requestTag: String) : PermissionAction {
        /** A numeric request code (the start's gatekeeper step passes 0) tags the answers with its digits. */
        constructor(requestCode: Int) : this(requestCode.toString())
    }

    /** Reports the status of [type] without asking the user. */
    data class CheckPermissionStatus(
        val type: PermissionType,
        val requestTag: String,
    ) : PermissionAction

    /**
     * The status of one permission, for the request tagged [sendUpdateIfGranted]. Readers know the
     * result as [permission] and the tag as [requestTag] (or [requestKey]).
     */
    data class PermissionRequestResult(
        val result: PermissionResult,
        val sendUpdateIfGranted: String,
    ) : PermissionAction {
        val permission: PermissionResult get() = result
        val requestTag: String get() = sendUpdateIfGranted
        val requestKey: String get() = sendUpdateIfGranted
    }
}
