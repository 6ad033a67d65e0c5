/*
 * Passes the repository's migration transaction status through unchanged; the nullable type lets a
 * successful call carry no status, which is separate from a Left error.
 */
package app.login

import app.functional.Either
import app.repository.TransactionRepository
import app.usecase.UseCase2
import wallet.model.MigrationTransactionStatus
import com.lanbetor.domain.common.error.AppError

interface TransactionsProvider : UseCase2<MigrationTransactionStatus?> {
    class TransactionsProviderImpl(
        private val transactionRepository: TransactionRepository
    ) : TransactionsProvider {

        override suspend fun execute(): Either<AppError, MigrationTransactionStatus?> =
            transactionRepository.fetchMigrationTransaction()
    }
}
