/*
 * Looks up one transaction by id and returns only its status, converted from the raw server value
 * by the mapper, as an Either.
 */
package app.transaction.sync

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.TransactionStatusQuery
import app.flow.FlowBuilder
import app.flow.emit

class TransactionStatusSync(
    private val mapper: OptimismMigrationRepository,
    private val transactionId: String
) {

    suspend fun execute() =
        FlowBuilder.flow {
            val response = emit(
                mapper.apolloClient.execute(
                    TransactionStatusQuery(
                        transactionId = transactionId
                    )
                )
            )

            emit(
                when (val transaction = response.data?.transaction?.firstOrNull()) {
                    null -> Either.Left(AppError.ReceiverNullError)
                    else -> Either.Right(with(mapper) { transaction.status.rawValue.toTransactionStatus() })
                }
            )
        }.toEither()
}
