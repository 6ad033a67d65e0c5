/*
 * Tests a string against a bitcoin address pattern; every outcome, including a thrown exception,
 * comes back as a Right.
 */
package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase2 as UseCase

interface BitcoinAddressValidator : UseCase.WithInput<String, Boolean> {

    class BitcoinAddressValidatorImpl : BitcoinAddressValidator {
        override suspend fun execute(address: String): Either<AppError, Boolean> {
            return try {
                // Only text after the last colon is matched, so a "bitcoin:" prefix is ignored;
                // with no colon the whole string is tested.
                val isValid = address
                    .split(":")
                    .last()
                    .matches(
                        Regex("^(?:[13]{1}[a-km-zA-HJ-NP-Z1-9]{26,33}|bc1[a-z0-9]{39,59})$")
                    )
                Either.Right(isValid)
            } catch (exception: Exception) {
                Either.Right(false)
            }
        }
    }
}
