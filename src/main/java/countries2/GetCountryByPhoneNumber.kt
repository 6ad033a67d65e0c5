/*
 * Finds the country for a phone number in international form. The number must start with "+". The
 * dial code is then taken from it and looked up in the repository together with a fixed list of
 * preferred country codes, and a missing match becomes CountryNotFoundError.
 */
package countries2

import app.country.Country
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.EmbeddedCountriesError
import countries.CountryRepository
import phone.PhoneNumberUtils
import countries2.CountryUseCase as UseCase

interface GetCountryByPhoneNumber : UseCase.WithRequest<GetCountryByPhoneNumber.Request, Country> {

    data class Request(val phoneNumberValue: String)

    class GetCountryByPhoneNumberImpl(
        private val countryProvider: CountryRepository,
        private val phoneNumberUtils: PhoneNumberUtils
    ) : GetCountryByPhoneNumber {

        companion object {
            /**
             * These codes are passed with every dial-code lookup; how they are used is decided by
             * the repository.
             */
            val defaultCountries = listOf("US", "RU")
        }

        override suspend fun execute(
            request: Request
        ): Either<AppError, Country> {

            val number = request.phoneNumberValue

            @Suppress("ComplexCondition")
            if (number.startsWith("+").not()) {
                return Either.Left(EmbeddedCountriesError.PhoneNumberNotContainingCountryCode)
            }

            val dialCode = phoneNumberUtils.getDialInCode(number)
            return countryProvider.findByDialCode(dialCode, defaultCountries)
                ?.let { Either.Right(it) } ?: Either.Left(EmbeddedCountriesError.CountryNotFoundError)
        }
    }
}
