/*
 * Turns the stored string into a MethodSelected payment event when invoked.
 */
package app.deposit

import app.payment.event.PaymentEvent

class TextActionFactory(private val value: String) : () -> PaymentEvent {
    override fun invoke() = PaymentEvent.MethodSelected(value)
}
