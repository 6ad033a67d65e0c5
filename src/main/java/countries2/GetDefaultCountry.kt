/*
 * Picks the country to use by default. It starts from the network country code, falls back to the
 * device locale and, when the request allows, to "US". The chosen code is then resolved through
 * GetCountryByCode. Each step runs inside an either block, so the first failure ends the whole
 * call.
 */
package countries2

import app.country.Country
import app.functional.Either
import app.functional.either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.EmbeddedCountriesError
import countries2.CountryUseCase as UseCase
import java.util.Locale

interface GetDefaultCountry : UseCase.WithRequest<GetDefaultCountry.Request, Country> {

    data class Request(val fallbackToDefaultCountry: Boolean)

    class GetDefaultCountryImpl(
        private val getCountryByCode: GetCountryByCode,
        private val countryCodeForNetwork: GetNetworkCountryCode,
        private val locale: Locale
    ) : GetDefaultCountry {

        companion object {
            const val DEFAULT_COUNTRY_CODE = "US"
        }

        override suspend fun execute(
            request: Request
        ): Either<AppError, Country> = either {

            // bind ends the either block early with the network lookup's error if it fails.
            val countryCodeFromNetwork = countryCodeForNetwork.fetch().bind()

            var desiredCountryCode = countryCodeFromNetwork
            val useDefaultCountry = request.fallbackToDefaultCountry

            // With fallback, an empty network code becomes the locale country, then "US", and is
            // uppercased. For example, "de" gives "DE" and empty network and locale give "US".
            // Without fallback the code is not uppercased and may stay empty.
            desiredCountryCode = if (useDefaultCountry) {
                desiredCountryCode
                    .ifEmpty { locale.country }
                    .ifEmpty { DEFAULT_COUNTRY_CODE }
                    .uppercase(locale)
            } else {
                desiredCountryCode.ifEmpty { locale.country }
            }

            val result = getCountryByCode.execute(GetCountryByCode.Request(desiredCountryCode))
            // Any failure from the lookup is replaced by NoDefaultCountryError, and the original
            // error is dropped.
            when (result) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(EmbeddedCountriesError.NoDefaultCountryError)
            }.bind()
        }
    }
}
