/*
 * Yields the same ReturnedFromMethods(true) event as DepositLoadingAction, every call.
 */
package app.deposit

import app.payment.event.PaymentEvent

object DepositLoadingActionFactory : () -> PaymentEvent {
    override fun invoke() = PaymentEvent.ReturnedFromMethods(returnedFromMethods = true)
}
