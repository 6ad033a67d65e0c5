/*
 * Models the outcome of a runtime permission request. PermissionType maps four permissions to
 * their Android manifest names, and its toResult wraps a PermissionStatus in the matching result
 * subclass. Each subclass carries only that status.
 */
package permission

import android.Manifest

abstract class PermissionResult(open val result: PermissionStatus) {

    /**
     * True only for GRANTED, so DENIED and PERMA_DENIED both read as not granted.
     */
    val isGranted: Boolean
        get() = result == PermissionStatus.GRANTED

    data class CameraResult(override val result: PermissionStatus) : PermissionResult(result) {
        /**
         * The shortened name means CameraResult(GRANTED) prints as Camera(result=GRANTED).
         */
        override fun toString(): String = "Camera(result=$result)"
    }

    data class ReadContactsResult(override val result: PermissionStatus) : PermissionResult(result) {
        override fun toString(): String = "ReadContacts(result=$result)"
    }

    data class NotificationsResult(override val result: PermissionStatus) : PermissionResult(result) {
        override fun toString(): String = "Notifications(result=$result)"
    }

    data class GeoResult(override val result: PermissionStatus) : PermissionResult(result) {
        override fun toString(): String = "Geo(result=$result)"
    }

    enum class PermissionStatus {
        GRANTED,
        DENIED,
        PERMA_DENIED
    }

    enum class PermissionType(val permissionName: String) {
        CAMERA(Manifest.permission.CAMERA),
        READ_CONTACTS(Manifest.permission.READ_CONTACTS),
        GEO(Manifest.permission.ACCESS_FINE_LOCATION),
        NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS);

        /**
         * The when is exhaustive over the enum and has no else, so adding a PermissionType will
         * not compile until it gets a result class here.
         */
        fun toResult(result: PermissionStatus): PermissionResult {
            return when (this) {
                CAMERA -> CameraResult(result)
                READ_CONTACTS -> ReadContactsResult(result)
                GEO -> GeoResult(result)
                NOTIFICATIONS -> NotificationsResult(result)
            }
        }
    }
}
