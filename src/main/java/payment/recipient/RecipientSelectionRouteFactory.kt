/*
 * Function object requesting the read-contacts permission, tagged with the recipient-selection
 * route string.
 */
package payment.recipient

import app.permissions2.PermissionAction

object RecipientSelectionRouteFactory : () -> PermissionAction {
  override fun invoke(): PermissionAction = PermissionAction.RequestPermission(permission.PermissionResult.PermissionType.READ_CONTACTS, "payment/recipient-selection")
}
