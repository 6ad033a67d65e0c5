/*
 * Returns every country the repository holds, always as a success; this code has no error branch,
 * so an exception thrown by the repository reaches the caller.
 */
package countries2

import app.country.Country
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import countries.CountryRepository
import countries2.CountryUseCase as UseCase

interface GetAllCountries : UseCase<List<Country>> {

    class GetAllCountriesImpl(
        private val countryProvider: CountryRepository
    ) : GetAllCountries {

        override suspend fun fetch(): Either<AppError, List<Country>> {
            return Either.Right(countryProvider.getCountries())
        }
    }
}
