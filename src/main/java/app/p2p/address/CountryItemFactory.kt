/*
 * Builds the same UpdateSelectedCountry event as CountryDetailFactory for the given Country on
 * each call.
 */
package app.p2p.address

import app.country.Country
import app.offramp.WalletEvent

class CountryItemFactory(private val country: Country) : () -> Any {
  override fun invoke(): Any = WalletEvent.InputChange.UpdateSelectedCountry(country)
}
