/*
 * Zero-argument lambda that always returns the PaymentEvent.Started event when invoked.
 */
package app.deposit

import app.payment.event.PaymentEvent

val startedEvent = { PaymentEvent.Started }
