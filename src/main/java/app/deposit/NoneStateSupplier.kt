/*
 * Produces StateReset; DepositReducer dispatches it after the deposit flow is dismissed.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object NoneStateSupplier : Function0<PaymentEvent.StateReset> {
  public override operator fun invoke(): PaymentEvent.StateReset = PaymentEvent.StateReset
}
