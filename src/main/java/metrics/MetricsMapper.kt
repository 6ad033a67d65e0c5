/*
 * Maps metric strings from the GraphQL layer to app types. Period names are resolved to a Country,
 * and metric enum values are resolved to a ChartType.
 */
package metrics

import app.country.Country
import com.lanbetor.graphql.type.metricsEnum_enum
import countries.CountryRepository
import charts.ChartType
import javax.inject.Inject

class MetricsMapper @Inject constructor(
    val countryProvider: CountryRepository,
) {

    fun parsePeriod(period: String): Country {
        // Example: "FR_week" becomes "FR" and is looked up. A string that contains "_week" but
        // does not end with it is looked up unchanged.
        if (period.contains("_week")) {
            val countryCode = period.removeSuffix("_week")
            // An unknown code gives Country.EMPTY rather than null.
            return countryProvider.findByCode(countryCode) ?: Country.EMPTY
        }

        return Country.EMPTY
    }

    companion object {
        /**
         * Matching is done on the raw string value, so a null metric or any unlisted value becomes
         * ChartType.Unknown.
         */
        fun toChartType(
            metric: metricsEnum_enum?,
        ) = when (metric?.rawValue) {
            "NETWORK_STATS" -> ChartType.NetworkStats
            "VERIFICATIONS_BY_COUNTRIES_DAY" -> ChartType.VerificationsByCountriesDay
            "VERIFICATIONS_BY_COUNTRIES_WEEK" -> ChartType.VerificationsByCountriesWeek
            else -> ChartType.Unknown
        }
    }
}
