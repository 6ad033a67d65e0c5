/*
 * Builds a GEO permission request keyed "orb-verification", the key VerificationReducer2 checks on
 * results.
 */
package app.verification6

import app.permissions2.PermissionAction
import permission.PermissionResult

object OrbVerificationRequestLambda:()->PermissionAction.RequestPermission{
	override fun invoke() = PermissionAction.RequestPermission(
		PermissionResult.PermissionType.GEO,
		"orb-verification"
	)
}
