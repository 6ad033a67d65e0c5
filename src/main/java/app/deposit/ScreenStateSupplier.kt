/*
 * Produces ReturnedFromMethods with false each time; no state or argument changes the value.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object ScreenStateSupplier : Function0<PaymentEvent.ReturnedFromMethods> {
  public override operator fun invoke(): PaymentEvent.ReturnedFromMethods = PaymentEvent.ReturnedFromMethods(false)
}
