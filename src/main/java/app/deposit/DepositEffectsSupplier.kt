/*
 * Stateless supplier producing a ShowWarningUpdated event with false each time it is invoked.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object DepositEffectsSupplier : Function0<PaymentEvent.ShowWarningUpdated> {
  public override operator fun invoke(): PaymentEvent.ShowWarningUpdated = PaymentEvent.ShowWarningUpdated(false)
}
