/*
 * Produces DismissDepositFlow, which DepositReducer logs and turns into a StateReset dispatch.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object DismissedStateSupplier : Function0<PaymentEvent.DismissDepositFlow> {
  public override operator fun invoke(): PaymentEvent.DismissDepositFlow = PaymentEvent.DismissDepositFlow
}
