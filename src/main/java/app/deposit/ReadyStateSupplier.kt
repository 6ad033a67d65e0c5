/*
 * Stateless supplier producing the MerchantReady merchant event each time it is invoked.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object ReadyStateSupplier : Function0<PaymentEvent.MerchantEvent.MerchantReady> {
  public override operator fun invoke(): PaymentEvent.MerchantEvent.MerchantReady = PaymentEvent.MerchantEvent.MerchantReady
}
