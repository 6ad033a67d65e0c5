package permission

import permission.PermissionResult.PermissionType

/**
 * Remembers what the app has learnt about runtime permissions across launches. A permission
 * counts as still askable until it is recorded as requested (revoked) once.
 */
interface PermissionStore {
    fun revokePermission(type: PermissionType)

    fun setContactsPermissionGranted()

    fun isPermissionGranted(type: PermissionType): Boolean

    fun hasGrantedContactsPermission(): Boolean

    /** Records that [type] has been requested from the system once. */
    fun update(type: PermissionType) = revokePermission(type)

    fun hasBeenRequested(type: PermissionType): Boolean = !isPermissionGranted(type)
}
