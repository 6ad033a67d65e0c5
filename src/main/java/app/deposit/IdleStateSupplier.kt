/*
 * Produces ContinueWithAmount; DepositEffects dispatches it when the skip-amount flag is off.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object IdleStateSupplier : Function0<PaymentEvent.ContinueWithAmount> {
  public override operator fun invoke(): PaymentEvent.ContinueWithAmount = PaymentEvent.ContinueWithAmount
}
