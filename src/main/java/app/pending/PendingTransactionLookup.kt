package app.pending

import app.functional.Either
import app.transaction2.PendingTransaction
import com.lanbetor.domain.common.error.AppError

/** Finds the last transaction of a token that a wallet still has pending. */
interface PendingTransactionLookup {
    /** The pending transaction, null when there is none, or the error that kept the lookup from an answer. */
    suspend fun fetchLastPendingTransaction(
        tokenAddress: String,
        walletAddress: String,
    ): Either<AppError, PendingTransaction?>
}
