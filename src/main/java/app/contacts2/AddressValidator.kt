/*
 * Accepts a string as a wallet address when either the bitcoin check or, failing that, the ether
 * check says true; the ether check runs only after a false bitcoin result.
 */
package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase2 as UseCase

interface AddressValidator : UseCase.WithInput<String, Boolean> {

    class AddressValidatorImpl(
        private val isValidBitcoinAddress: BitcoinAddressValidator,
        private val isValidEtherAddress: EtherAddressValidator
    ) : AddressValidator {
        override suspend fun execute(address: String): Either<AppError, Boolean> {
            val bitcoinValidationResult = isValidBitcoinAddress.execute(address)
            // An error from the bitcoin check ends the validation
            if (bitcoinValidationResult is Either.Left) return bitcoinValidationResult
            // A true bitcoin result is returned at once, while a false one hands the decision
            // entirely to the ether check.
            if (bitcoinValidationResult is Either.Right && bitcoinValidationResult.value) return bitcoinValidationResult
            return isValidEtherAddress.execute(address)
        }
    }
}
