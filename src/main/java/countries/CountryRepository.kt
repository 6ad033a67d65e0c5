package countries

import app.country.Country
import io.michaelrocks.libphonenumber.android.CountryCodeToRegionCodeMap
import java.util.Currency
import java.util.Locale

/**
 * The countries the app knows, embedded in the app: every region libphonenumber has a calling
 * code for, named in the device language, with its "+"-prefixed dial code and its currency.
 */
interface CountryRepository {
    /** All countries, sorted by name. */
    fun getCountries(): List<Country>

    /** The countries whose name contains [name], ignoring case; all of them for a blank name. */
    fun findByName(name: String): List<Country>

    /** The country with the two-letter [code] (any case), or null. */
    fun findByCode(code: String): Country?

    /**
     * The country with [dialCode] ("+49"). Where several share it, the first one listed in
     * [defaultCountries] wins, else the main region of that calling code.
     */
    fun findByDialCode(dialCode: String, defaultCountries: List<String>): Country?

    class DefaultCountryRepository(private val locale: Locale = Locale.getDefault()) : CountryRepository {

        // Calling code -> regions, main region first, as libphonenumber lists them.
        private val regionsByDialCode: List<Pair<String, List<String>>> by lazy {
            CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap()
                .map { (callingCode, regions) -> "+$callingCode" to regions.filter { it.length == 2 && it != "ZZ" } }
        }

        private val allCountries: List<Country> by lazy {
            regionsByDialCode
                .flatMap { (dialCode, regions) -> regions.map { region -> country(region, dialCode) } }
                .sortedBy { it.name }
        }

        private fun country(region: String, dialCode: String): Country {
            val regionLocale = Locale("", region)
            val currency = try {
                Currency.getInstance(regionLocale)?.currencyCode.orEmpty()
            } catch (unknownRegion: IllegalArgumentException) {
                ""
            }
            return Country(
                code = region,
                name = regionLocale.getDisplayCountry(locale).ifEmpty { region },
                dialCode = dialCode,
                currency = currency
            )
        }

        override fun getCountries(): List<Country> = allCountries

        override fun findByName(name: String): List<Country> {
            val query = name.trim()
            return allCountries.filter { it.name.contains(query, ignoreCase = true) }
        }

        override fun findByCode(code: String): Country? =
            allCountries.firstOrNull { it.code.equals(code, ignoreCase = true) }

        override fun findByDialCode(dialCode: String, defaultCountries: List<String>): Country? {
            val candidates = regionsByDialCode.firstOrNull { it.first == dialCode }?.second ?: return null
            val region = candidates.firstOrNull { it in defaultCountries } ?: candidates.firstOrNull() ?: return null
            return findByCode(region)
        }
    }
}
