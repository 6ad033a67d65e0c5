package app.contacts2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import resolver.KeyResolver
import wallet.model.Recipient

/**
 * Looks every contact's phone number up and answers the contacts with what the lookup found: the
 * wallet address and account type of the user the number belongs to, or NOT_LANBETOR when no
 * supported wallet answers for it. The first failed lookup ends the whole resolution with its error.
 */
internal suspend fun KeyResolver.resolveKeys(contacts: List<Recipient.Contact>): Either<AppError, List<Recipient.Contact>> {
    val resolved = ArrayList<Recipient.Contact>(contacts.size)
    for (contact in contacts) {
        when (val result = resolvePhoneNumbers(contact.number)) {
            is Either.Left -> return result
            is Either.Right -> {
                val match = result.value.filterIsInstance<Recipient.WalletAddress.Supported>().firstOrNull()
                resolved += if (match != null) {
                    contact.copy(walletAddress = match.walletAddress, type = match.type)
                } else {
                    contact.copy(type = Recipient.AccountType.NOT_LANBETOR)
                }
            }
        }
    }
    return Either.Right(resolved)
}
