/*
 * Converts deposit API country items into DepositEnabledCountry values one for one, copying name,
 * code and currency code and keeping list order.
 */
package app.country2

import com.lanbetor.data.deposit.api.CountryItem
import deposit.DepositEnabledCountry

object CountryMapper {

    fun mapCountries(list: List<CountryItem>): List<DepositEnabledCountry> = list.map {
        DepositEnabledCountry(
            name = it.name,
            code = it.code,
            currencyCode = it.currencyCode
        )
    }
}
