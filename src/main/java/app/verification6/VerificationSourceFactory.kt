/*
 * Builds the action that checks the geolocation permission status, tagged with the
 * "orb-verification" source string.
 */
package app.verification6

import app.permissions2.PermissionAction
import permission.PermissionResult

object VerificationSourceFactory : () -> PermissionAction {
    override fun invoke(): PermissionAction {
        return PermissionAction.CheckPermissionStatus(
            PermissionResult.PermissionType.GEO,
            "orb-verification"
        )
    }
}
