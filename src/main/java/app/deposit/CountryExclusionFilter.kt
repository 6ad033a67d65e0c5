package app.deposit

import app.country.Country
import java.util.Locale

/**
 * Excluded codes must be uppercase to match. Locale.ROOT keeps casing independent of the device
 * locale.
 */
public class CountryExclusionFilter(private val excludedCountryCodes: List<String>) : Function1<Country, Boolean> {
  /**
   * @param country Country
   * @return true if the country's code is not excluded
   */
  public override operator fun invoke(country: Country): Boolean =
    country.code.uppercase(Locale.ROOT) !in excludedCountryCodes
}
