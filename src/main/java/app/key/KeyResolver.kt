package app.key

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import wallet.model.Recipient

/** Resolves what the user typed (phone numbers, ENS names) into recipients through the backend. */
interface KeyResolver {
    /** All [queries] in one request. */
    suspend fun resolveAll(queries: List<String>): Either<AppError, List<Recipient.WalletAddress>>

    suspend fun resolvePublicKeys(query: String): Either<AppError, List<Recipient.Ens>>

    suspend fun resolvePhoneNumbers(query: String): Either<AppError, List<Recipient.WalletAddress>>

    /** The contacts with the wallet address and account type found for each one's number. */
    suspend fun resolveKeys(contacts: List<Recipient.Contact>): Either<AppError, List<Recipient.Contact>>

    /** An ENS name resolves through the public-key lookup. */
    suspend fun resolveEns(query: String): Either<AppError, List<Recipient.Ens>> = resolvePublicKeys(query)

    /** A typed address or number resolves through the phone-number lookup. */
    suspend fun resolveAddress(query: String): Either<AppError, List<Recipient.WalletAddress>> =
        resolvePhoneNumbers(query)
}
