/*
 * Fetches pending transactions and maps them to Identifier.ByTransactionId values that carry their
 * status. The query runs through the same FlowBuilder.flow, emit and toEither chain as the other
 * sync classes, with raw status values converted by the mapper's toTransactionStatus.
 */
package app.transaction.sync

import app.functional.Either
import app.identity.Identifier
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.PendingTransactionsQuery
import app.flow.FlowBuilder
import app.flow.emit

class PendingTransactionsSync(private val mapper: OptimismMigrationRepository) {

    suspend fun execute() =
        FlowBuilder.flow {
            val response = emit(
                mapper.apolloClient.execute(
                    PendingTransactionsQuery()
                )
            )

            emit(
                when (val transactionIds = response.data?.transaction) {
                    null -> Either.Left(AppError.ReceiverNullError)
                    else -> {
                        Either.Right(
                            transactionIds.mapNotNull { tx ->
                                tx.transactionId?.let { transactionId ->
                                    Identifier.ByTransactionId(
                                        transactionId = transactionId,
                                        status = with(mapper) { tx.status.rawValue.toTransactionStatus() }
                                    )
                                }
                            }
                        )
                    }
                }
            )
        }.toEither()
}
