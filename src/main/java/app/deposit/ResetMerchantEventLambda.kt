/*
 * Zero-argument lambda that always returns the PaymentEvent.MerchantEvent.Reset event.
 */
package app.deposit

import app.payment.event.PaymentEvent

val resetMerchantEvent = { PaymentEvent.MerchantEvent.Reset }
