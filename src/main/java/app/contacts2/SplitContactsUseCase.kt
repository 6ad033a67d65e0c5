/*
 * Resolves the account type of each contact through KeyResolver.resolveKeys and sorts the resolved
 * contacts into a Lanbetor list and a non-Lanbetor list. A resolver error is returned unchanged,
 * and no split happens.
 */
package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import resolver.KeyResolver
import app.usecase.UseCase2.UseCase
import wallet.model.Recipient

/**
 * Splits contacts by account type into two sections.
 */
interface SplitContactsUseCase : UseCase<List<Recipient.Contact>, SplitContactsUseCase.Response> {
    data class Response(
        val lanbetorContacts: List<Recipient.Contact>,
        val nonLanbetorContacts: List<Recipient.Contact>
    )

    class ContactSplitter(private val repository: KeyResolver) : SplitContactsUseCase {
        override suspend fun execute(i: List<Recipient.Contact>): Either<AppError, Response> {
            // The split runs over the contacts the resolver returns, not over the input list i, so
            // the Response reflects whatever the resolver gives back.
            return when (val result = repository.resolveKeys(i)) {
                is Either.Right -> {
                    val lanbetorContact = mutableListOf<Recipient.Contact>()
                    val nonLanbetorContacts = mutableListOf<Recipient.Contact>()
                    result.value.forEach {
                        // Every type other than NOT_LANBETOR, not just one Lanbetor type, lands
                        // in the Lanbetor section; order within each section follows the
                        // resolver's result.
                        if (it.type != Recipient.AccountType.NOT_LANBETOR) {
                            lanbetorContact.add(it)
                        } else {
                            nonLanbetorContacts.add(it)
                        }
                    }

                    // If the resolver returns two contacts, one typed NOT_LANBETOR and one of
                    // another type, each list gets one contact; an empty result gives two empty
                    // lists.
                    Either.Right(
                        Response(
                            lanbetorContacts = lanbetorContact,
                            nonLanbetorContacts = nonLanbetorContacts
                        )
                    )
                }
                is Either.Left -> result
            }
        }
    }
}
