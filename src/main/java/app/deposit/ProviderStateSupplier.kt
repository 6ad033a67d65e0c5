/*
 * Produces LoadMerchantTransactionDescription carrying the amount of the DepositState given at
 * construction, read when invoked.
 */
package app.deposit

import app.payment.event.DepositState
import app.payment.event.PaymentEvent

public class ProviderStateSupplier(private val state: DepositState) : Function0<PaymentEvent.MerchantEvent.LoadMerchantTransactionDescription> {
  public override operator fun invoke(): PaymentEvent.MerchantEvent.LoadMerchantTransactionDescription =
    PaymentEvent.MerchantEvent.LoadMerchantTransactionDescription(state.amount)
}
