/*
 * Returns a copy of the given country whose currency is replaced by value.
 */
package app.deposit

import app.country.Country

internal object CountryValueUpdater : Function2<Country, String, Country> {

  override operator fun invoke(country: Country, value: String): Country = country.copy(currency = value)
}
