/*
 * Gives PaymentEvent.Reset on each call, the same as DepositEmptyStateFactory.
 */
package app.deposit

import app.payment.event.PaymentEvent

object EmptyStateFactory : () -> PaymentEvent {
    override fun invoke() = PaymentEvent.Reset
}
