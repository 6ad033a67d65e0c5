/*
 * Zero-argument lambda that always returns the PaymentEvent.Cancelled event when invoked.
 */
package app.deposit

import app.payment.event.PaymentEvent

val cancelledEvent = { PaymentEvent.Cancelled }
