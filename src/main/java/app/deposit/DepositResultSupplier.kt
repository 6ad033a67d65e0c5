/*
 * Produces ShowSuccess with the amount of a CloseAndShowSuccess action; the cast throws for other
 * variants.
 */
package app.deposit

import app.payment.event.PaymentEvent
import deposit2.DepositAction

public class DepositResultSupplier(private val depositResult: DepositAction) : Function0<PaymentEvent.ShowSuccess> {
  override operator fun invoke(): PaymentEvent.ShowSuccess =
    PaymentEvent.ShowSuccess((depositResult as DepositAction.CloseAndShowSuccess).amount)
}
