/*
 * Loads one page of transaction activity and maps it for a given wallet. load wraps the fetch in
 * FlowBuilder and converts the outcome with toEither. The fetch queries with limit = pageSize and
 * the given offset, unwraps each transactionBody and hands the list to repository.mapTransactions.
 */
package app.transactions

import app.flow.FlowBuilder
import app.functional.ResultCollector
import app.result.ResultKt2
import com.lanbetor.graphql.TransactionsActivityQuery

class TransactionsLoader(
    private val repository: TransactionRepository,
    private val offset: Int,
    private val pageSize: Int,
    private val walletAddress: String
) {
    suspend fun load() =
        FlowBuilder.create(
            TransactionsFetch(
                repository = repository,
                offset = offset,
                pageSize = pageSize,
                walletAddress = walletAddress,
            )
        )
            .toEither()

    class TransactionsFetch(
        private val repository: TransactionRepository,
        private val offset: Int,
        private val pageSize: Int,
        private val walletAddress: String
    ) : suspend (ResultCollector) -> Any? {
        override suspend operator fun invoke(collector: ResultCollector): Any? {
            // walletAddress is not part of the query; only pageSize and offset shape which page
            // comes back.
            val recentTxResult = collector.awaitResult(
                repository.apolloClient.query(
                    TransactionsActivityQuery(limit = pageSize, offset = offset)
                )
            )

            // If data or its transaction list is null, the safe calls make the whole expression
            // null before it reaches nonNullOrError.
            val recentTxList = collector.awaitResult(
                ResultKt2.nonNullOrError(
                    (recentTxResult.data as TransactionsActivityQuery.Data?)?.transaction?.map { it.transactionBody }
                )
            )

            // The result type is Any? because it is whatever mapTransactions returns. The same
            // collector is passed on so the mapping can await further results inside this flow.
            return repository.mapTransactions(
                coroutineCollector = collector,
                transactions = recentTxList,
                walletAddress = walletAddress
            )
        }
    }

}
