/*
 * Reads the pending transactions from the transaction repository and passes them to the status
 * poller through addStatuses, returning Unit to the caller whatever the repository answers.
 */
package app.login

import app.logging2.LogFormatter
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.transaction.status.TransactionStatusPoller
import app.logging2.LogTag
import app.logging2.Logger
import outcome.Outcome
import transaction.TransactionRepository
import usecase.UseCase

import kotlin.Unit

interface PendingTransactionsLoader : UseCase {
    class DefaultPendingTransactionsLoader(
        private val transactionRepository: TransactionRepository,
        private val transactionStatusService: TransactionStatusPoller,
        private val logger: Logger,
    ) : PendingTransactionsLoader {
        override suspend operator fun invoke(): Outcome<AppError, Unit> {
            // The when covers both Either branches; on Left only a fixed verbose message is
            // written, so the AppError carried by the result goes no further.
            when (val result = transactionRepository.pendingTransactions()) {
                is Either.Right -> transactionStatusService.addStatuses(result.value)
                is Either.Left -> logger.verbose(
                    LogFormatter.format(LogTag.TransactionStatusTag, "Failed to load pending transactions")
                )
            }
            // A load failure is only logged; the loader itself always succeeds
            return Either.Right(Unit)
        }
    }
}
