/*
 * Reports whether the whole string is "0x" followed by exactly 40 hex digits in either case; every
 * outcome, even an exception, is a Right.
 */
package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase2 as UseCase

interface EtherAddressValidator : UseCase.WithInput<String, Boolean> {

    class EtherAddressValidatorImpl : EtherAddressValidator {
        override suspend fun execute(address: String): Either<AppError, Boolean> {
            return try {
                val isValid = address.matches(Regex("^0x[a-fA-F0-9]{40}$"))
                Either.Right(isValid)
            } catch (exception: Exception) {
                Either.Right(false)
            }
        }
    }
}
