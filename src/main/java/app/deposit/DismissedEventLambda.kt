/*
 * Zero-argument lambda that always returns the PaymentEvent.Dismissed event when invoked.
 */
package app.deposit

import app.payment.event.PaymentEvent

val dismissedEvent = { PaymentEvent.Dismissed }
