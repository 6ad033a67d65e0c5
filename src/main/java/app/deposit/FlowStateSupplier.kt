/*
 * Produces ContinueWithoutAmount; it is dispatched instead of a continue-with-amount event when
 * DepositSkipAmountFlag is enabled.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object FlowStateSupplier : Function0<PaymentEvent.ContinueWithoutAmount> {
  public override operator fun invoke(): PaymentEvent.ContinueWithoutAmount = PaymentEvent.ContinueWithoutAmount
}
