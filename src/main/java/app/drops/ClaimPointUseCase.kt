/*
 * Claims a point through the drops repository and, on success, registers the returned transaction
 * id with the transaction status poller before reducing the result to Unit. Unlike the grant
 * claim, it takes no request and logs only failures, without any request info.
 */
package app.drops

import androidx.biometric.n0_2
import app.flow.FlowBuilder
import app.functional.Either
import app.drops.data.DropsRepository
import app.identity.Identifier
import app.logging2.LogTag
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller
import app.usecase.UseCase

interface ClaimPointUseCase : UseCase {

    class ClaimPointImpl(
        private val repository: DropsRepository,
        private val pendingTransactionService: TransactionStatusPoller,
        private val logger: Logger2
    ) : ClaimPointUseCase {
        override suspend fun execute() =
            FlowBuilder.of {
                val result = repository.claimPoint()
                // Only a Left is logged, with its error value embedded in the message text.
                if (result is Either.Left) {
                    logger.logVerbose(
                        n0_2.m(LogTag.ClaimingTag, "Failed to claim point ${result.value}")
                    )
                }
                // The transaction id is handed to the pending transaction service; the result becomes Unit
                val claimed = when (result) {
                    is Either.Right -> {
                        pendingTransactionService.addStatus(Identifier.ByTransactionId(result.value))
                        Either.Right(Unit)
                    }
                    is Either.Left -> result
                }
                // A Left from the repository passes through unchanged as the block's outcome.
                bind(claimed)
            }.toEither()
    }
}
