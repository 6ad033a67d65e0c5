package app.deposit

import app.country.Country

/**
 * Projects a country to its currency string.
 */
public object CountryDataSelector : Function1<Country, String> {
  /**
   * @param country Country
   * @return String
   */
  public override operator fun invoke(country: Country): String = country.currency
}
