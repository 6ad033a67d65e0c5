/*
 * Resolves a single country from its code through the repository, turning a missing match into an
 * error value instead of a null.
 */
package countries2

import app.country.Country
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.EmbeddedCountriesError
import countries.CountryRepository
import countries2.CountryUseCase as UseCase

interface GetCountryByCode : UseCase.WithRequest<GetCountryByCode.Request, Country> {

    data class Request(val countryCode: String)

    class GetCountryByCodeImpl(
        private val countryProvider: CountryRepository
    ) : GetCountryByCode {

        override suspend fun execute(
            request: Request
        ): Either<AppError, Country> {
            // A null from the repository becomes CountryNotFoundError; any non-null country is
            // returned as a success unchanged.
            val country = countryProvider.findByCode(request.countryCode)
                ?: return Either.Left(EmbeddedCountriesError.CountryNotFoundError)

            return Either.Right(country)
        }
    }
}
