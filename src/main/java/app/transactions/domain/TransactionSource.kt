package app.transactions.domain

import app.functional.Either
import app.transactions.TransactionPage
import com.lanbetor.domain.common.error.AppError

/** Where the activity list reads the user's transactions from. */
interface TransactionSource {
    /** The page of transactions starting at [offset], related to the user [userId]. */
    suspend fun fetchTransactionPage(offset: Int, userId: String): TransactionPage

    /** Whether the user has any crypto transaction at all. */
    suspend fun hasCryptoTransactions(): Either<AppError, Boolean>
}
