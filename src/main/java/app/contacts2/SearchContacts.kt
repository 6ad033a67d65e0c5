/*
 * Filters the lanbetor and notLanbetor contact lists of a Request by its query and returns both
 * results, split the same way, in a Response wrapped in a Right.
 */
package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase2 as UseCase
import wallet.model.Recipient

interface SearchContacts : UseCase.WithInput<SearchContacts.Request, SearchContacts.Response> {

    data class Request(
        val query: String,
        val lanbetor: List<Recipient.Contact>,
        val notLanbetor: List<Recipient.Contact>
    )

    data class Response(
        val lanbetor: List<Recipient.Contact>,
        val notLanbetor: List<Recipient.Contact>
    )

    class SearchContactsImpl : SearchContacts {
        override suspend fun execute(request: Request): Either<AppError, Response> {
            return Either.Right(
                Response(
                    lanbetor = request.lanbetor.filter {
                        // Matching is case-sensitive; lanbetor contacts also match when their
                        // wallet address equals the query exactly, and an empty query keeps every
                        // contact.
                        it.name.contains(request.query) || it.walletAddress.value.value == request.query
                    },
                    notLanbetor = request.notLanbetor.filter {
                        it.name.contains(request.query)
                    }
                )
            )
        }
    }
}
