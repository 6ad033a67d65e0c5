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

    /** An ENS name resolves through the public-key lookup. */
    suspend fun resolveEns(query: String): Either<AppError, List<Recipient.Ens>> = resolvePublicKeys(query)

    /** A typed address or number resolves through the phone-number lookup. */
    suspend fun resolveAddress(query: String): Either<AppError, List<Recipient.WalletAddress>> =
        resolvePhoneNumbers(query)
}
