/*
 * Stateless supplier producing the ContinueWithAmount event each time it is invoked.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object DefaultStateSupplier : Function0<PaymentEvent.ContinueWithAmount> {
  public override operator fun invoke(): PaymentEvent.ContinueWithAmount = PaymentEvent.ContinueWithAmount
}
