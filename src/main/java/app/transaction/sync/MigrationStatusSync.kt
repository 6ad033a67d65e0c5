/*
 * Queries the migration status of one transaction and turns the first returned record into a
 * MigrationTransactionStatus wrapped in Either. The query result passes through emit inside
 * FlowBuilder.flow, and toEither turns the whole flow into the returned value.
 */
package app.transaction.sync

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.MigrationTransactionStatusQuery
import app.flow.FlowBuilder
import app.flow.emit
import wallet.model.MigrationTransactionStatus

class MigrationStatusSync(
    private val mapper: OptimismMigrationRepository,
    private val transactionId: String
) {
    suspend fun execute() =
        FlowBuilder.flow {
            val response = emit(
                mapper.apolloClient.execute(
                    MigrationTransactionStatusQuery(transactionId)
                )
            )

            emit(
                when (val transaction = response.data?.transaction?.firstOrNull()) {
                    null -> Either.Left(AppError.ReceiverNullError)
                    else -> Either.Right(
                        MigrationTransactionStatus(
                            transactionStatus = with(mapper) { transaction.status.rawValue.toTransactionStatus() },
                            transactionId = transactionId,
                            isBridgeSuccess = transaction.isBridgeSuccess ?: false
                        )
                    )
                }
            )
        }.toEither()
}
