/*
 * Wraps a Country in an UpdateSelectedCountry event; the Mpesa country picker callback passes it
 * to shift.
 */
package app.p2p.address

import app.country.Country
import app.offramp.WalletEvent

class CountryDetailFactory(private val country: Country) : () -> Any {
  override fun invoke(): Any = WalletEvent.InputChange.UpdateSelectedCountry(country)
}
