/*
 * Looks up countries by name through the repository and always wraps the resulting list as a
 * success, so no match gives an empty list rather than an error.
 */
package countries2

import app.country.Country
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import countries.CountryRepository
import countries2.CountryUseCase as UseCase

interface GetCountriesByName : UseCase.WithRequest<GetCountriesByName.Request, List<Country>> {

    data class Request(val countryName: String)

    class GetCountriesByNameImpl(
        private val countryProvider: CountryRepository
    ) : GetCountriesByName {

        override suspend fun execute(
            request: Request
        ): Either<AppError, List<Country>> {
            return Either.Right(countryProvider.findByName(request.countryName))
        }
    }
}
