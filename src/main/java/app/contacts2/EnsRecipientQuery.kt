/*
 * Wraps KeyResolver.resolveEns as a use case that gives the resolver's ENS recipients, or its
 * error, for a name query.
 */
package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import resolver.KeyResolver
import app.usecase.UseCase2.UseCase
import wallet.model.Recipient

/**
 * Queries recipients by ENS name.
 */
interface EnsRecipientQuery : UseCase<String, List<Recipient.Ens>> {
    class EnsRecipientQueryImpl(private val repository: KeyResolver) : EnsRecipientQuery {
        override suspend fun execute(i: String): Either<AppError, List<Recipient.Ens>> {
            // The query is not checked here, and the result is returned as is.
            return repository.resolveEns(i)
        }
    }
}
