/*
 * Resolves the signed-in user's id first, then asks PendingTransactionLookup for that user's last
 * pending transaction of the given token. If the id query fails, its error is returned as is and
 * no lookup happens.
 */
package app.pending

import app.functional.Either
import app.identity.query.GetLoggedInUsername
import app.transaction2.PendingTransaction
import app.wallet.tokens.WalletTokens.TokenSymbol
import com.lanbetor.domain.common.error.AppError

/**
 * The last pending transaction of the signed-in user for one token, or null when there is none.
 */
interface PendingTransactionForToken {
    suspend fun execute(tokenSymbol: TokenSymbol): Either<AppError, PendingTransaction?>

    class Impl(
        private val myIdQuery: GetLoggedInUsername,
        private val lookup: PendingTransactionLookup,
    ) : PendingTransactionForToken {
        // The lookup gets the token symbol as its raw value string.
        override suspend fun execute(tokenSymbol: TokenSymbol): Either<AppError, PendingTransaction?> =
            when (val user = myIdQuery.execute()) {
                is Either.Left -> user
                is Either.Right -> lookup.fetchLastPendingTransaction(userId = user.value, tokenSymbol = tokenSymbol.value)
            }
    }
}
