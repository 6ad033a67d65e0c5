package app.activities

import app.activity5.Activity
import app.functional.Either
import app.transactions.domain.TransactionSource
import com.lanbetor.domain.common.error.AppError

/**
 * The activity list read from the user's transactions: a page is the transaction page at the same
 * offset mapped to activities, and the user counts as connected once they have any crypto
 * transaction.
 */
class TransactionActivitiesRepository(private val transactions: TransactionSource) : ActivitiesRepository {

    override suspend fun fetchActivities(offset: Int, userId: String): Either<AppError, List<Activity>> =
        transactions.fetchTransactionPage(offset, userId).load().map { page ->
            // The page loader maps each transaction row to an Activity; its result is that list.
            (page as List<*>).filterIsInstance<Activity>()
        }

    override suspend fun isConnected(): Either<AppError, Boolean> = transactions.hasCryptoTransactions()
}
