/*
 * Wraps the chosen country into a ReturnFromCountryPicker payment event on each invocation.
 */
package app.deposit

import app.country.Country
import app.payment.event.PaymentEvent

class CountrySelectedAction(private val country: Country) : () -> PaymentEvent {
    override fun invoke() = PaymentEvent.ReturnFromCountryPicker(country)
}
