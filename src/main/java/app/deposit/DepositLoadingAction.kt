/*
 * Emits ReturnedFromMethods with its flag set to true on each call.
 */
package app.deposit

import app.payment.event.PaymentEvent

object DepositLoadingAction : () -> PaymentEvent {
    override fun invoke() = PaymentEvent.ReturnedFromMethods(returnedFromMethods = true)
}
