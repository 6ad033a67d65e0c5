package app.pending

import app.functional.Either
import app.transaction2.PendingTransaction
import com.lanbetor.domain.common.error.AppError

/** Finds the last transaction of a token that a user still has pending. */
interface PendingTransactionLookup {
    /**
     * The pending transaction of the user (its id) for the token (its symbol), null when there is
     * none, or the error that kept the lookup from an answer.
     */
    suspend fun fetchLastPendingTransaction(
        userId: String,
        tokenSymbol: String,
    ): Either<AppError, PendingTransaction?>
}
