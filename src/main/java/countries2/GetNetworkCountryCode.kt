package countries2

import app.functional.Either
import app.model.NamedItem
import com.lanbetor.domain.common.error.AppError
import usecase.UseCase

interface GetNetworkCountryCode : UseCase<String> {

    /**
     * Reports the telephony item's label as the country code; this always returns Right.
     */
    class TelephonyCountryCode(private val telephony: NamedItem) :
        GetNetworkCountryCode {
        override suspend fun fetch(): Either<AppError, String> {
            return Either.Right(telephony.getLabel())
        }
    }
}
