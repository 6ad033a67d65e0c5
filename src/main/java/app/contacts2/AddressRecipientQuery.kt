/*
 * Wraps KeyResolver.resolveAddress as a use case, so an address query string maps to the
 * resolver's list of wallet-address recipients or to its error.
 */
package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import resolver.KeyResolver
import app.usecase.UseCase2.UseCase
import wallet.model.Recipient

/**
 * Queries recipients by wallet address.
 */
interface AddressRecipientQuery : UseCase<String, List<Recipient.WalletAddress>> {
    class AddressRecipientQueryImpl(private val repository: KeyResolver) : AddressRecipientQuery {
        override suspend fun execute(i: String): Either<AppError, List<Recipient.WalletAddress>> {
            // The resolver's Either is passed through unchanged.
            return repository.resolveAddress(i)
        }
    }
}
