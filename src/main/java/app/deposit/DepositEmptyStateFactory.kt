/*
 * Produces the payment Reset event whenever invoked, with no input.
 */
package app.deposit

import app.payment.event.PaymentEvent

object DepositEmptyStateFactory : () -> PaymentEvent {
    override fun invoke() = PaymentEvent.Reset
}
