/*
 * Exposes the transaction status poller's flow, wrapped by the flow builder and returned as an
 * Either result.
 */
package app.wallet4

import app.flow.FlowBuilder
import app.identity.Identifier
import app.transaction.status.TransactionStatusPoller
import app.usecase.UseCase2
import kotlinx.coroutines.flow.Flow

/**
 * Get the pending transactions as a [Flow]
 */
interface PendingTransactionsSource : UseCase2<Flow<List<Identifier<*>>>> {
  class Impl(
    val pendingTransactionService: TransactionStatusPoller
  ) : PendingTransactionsSource {
    override suspend fun execute() = FlowBuilder.build {
      // The flow is returned without being collected here, so callers decide when to subscribe.
      pendingTransactionService.asFlow()
    }.toEither()
  }
}
