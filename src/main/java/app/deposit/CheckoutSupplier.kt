/*
 * Wraps a permission request result so that, when invoked, it produces an UpdatePermission event
 * carrying that result's permission.
 */
package app.deposit

import app.payment.event.PaymentEvent
import app.permissions2.PermissionAction

public class CheckoutSupplier(private val action: PermissionAction.PermissionRequestResult) : Function0<PaymentEvent.UpdatePermission> {
  public override operator fun invoke(): PaymentEvent.UpdatePermission = PaymentEvent.UpdatePermission(action.permission)
}
