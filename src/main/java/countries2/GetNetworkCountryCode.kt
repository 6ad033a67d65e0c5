/*
 * Supplies the network country code as the telephony item's label, always as a success. An empty
 * label leads GetDefaultCountry to fall back to the locale.
 */
package countries2

import app.functional.Either
import app.model.NamedItem
import com.lanbetor.domain.common.error.AppError
import countries2.CountryUseCase as UseCase

interface GetNetworkCountryCode : UseCase<String> {

    class TelephonyCountryCode(private val telephony: NamedItem) :
        GetNetworkCountryCode {
        override suspend fun fetch(): Either<AppError, String> {
            return Either.Right(telephony.getLabel())
        }
    }
}
