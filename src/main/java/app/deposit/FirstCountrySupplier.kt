/*
 * Produces MethodSelected with the first country code; an empty list makes first() throw
 * NoSuchElementException.
 */
package app.deposit

import app.payment.event.PaymentEvent

public class FirstCountrySupplier(private val countryCodes: List<String>) : Function0<PaymentEvent.MethodSelected> {
  public override operator fun invoke(): PaymentEvent.MethodSelected = PaymentEvent.MethodSelected(countryCodes.first())
}
