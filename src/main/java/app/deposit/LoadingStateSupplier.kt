/*
 * Stateless supplier producing the MerchantLoading merchant event each time it is invoked.
 */
package app.deposit

import app.payment.event.PaymentEvent

public object LoadingStateSupplier : Function0<PaymentEvent.MerchantEvent.MerchantLoading> {
  public override operator fun invoke(): PaymentEvent.MerchantEvent.MerchantLoading = PaymentEvent.MerchantEvent.MerchantLoading
}
