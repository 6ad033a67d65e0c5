/*
 * Produces a fresh UserChangedAmount event, built with its default arguments, on each call.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object NewDepositStateSupplier : Function0<PaymentEvent.UserChangedAmount> {
  public override operator fun invoke(): PaymentEvent.UserChangedAmount = PaymentEvent.UserChangedAmount()
}
