/*
 * Wraps the fetcher's loaded contacts in a Right as a use case; any exception from the load
 * propagates instead of becoming a Left.
 */
package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase2 as UseCase
import wallet.model.Recipient

interface ContactsFetchSource : UseCase<List<Recipient.Contact>> {
    class ContactsFetchSourceImpl(
        private val contactsFetcher: ContactsFetcher
    ) : ContactsFetchSource {
        override suspend fun execute(): Either<AppError, List<Recipient.Contact>> =
            Either.Right(contactsFetcher.loadContacts())
    }
}
