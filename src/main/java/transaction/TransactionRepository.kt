package transaction

import app.functional.Either
import app.identity.Identifier
import com.lanbetor.domain.common.error.AppError

/**
 * The user's transactions the backend still reports as pending (its PendingTransactions query,
 * app.transaction.sync.PendingTransactionsSync), each by its transaction id and last status.
 */
fun interface TransactionRepository {
    suspend fun pendingTransactions(): Either<AppError, List<Identifier.ByTransactionId>>
}
