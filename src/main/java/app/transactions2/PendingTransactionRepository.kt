/*
 * Fetches the latest pending transaction for a wallet and token through a GraphQL query and
 * converts it into a PendingTransaction with a PendingKind. The query runs on the injected IO
 * dispatcher inside an either block, so a query failure comes back as the AppError on the left,
 * while a response with no data or no transactions gives a right null. Only the first transaction
 * in the returned list is used.
 */
package app.transactions2

import app.apollo.ApolloClientWrapper
import app.activity5.PendingKind
import app.mappers.PendingTransactionMapper
import app.pending.PendingTransactionLookup
import app.transaction2.PendingTransaction
import app.functional.Either
import app.functional.effect.either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.LastPendingTransactionForTokenQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PendingTransactionRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper,
    private val pendingTransactionMapper: PendingTransactionMapper,
) : PendingTransactionLookup {
    override suspend fun fetchLastPendingTransaction(
        tokenAddress: String,
        walletAddress: String,
    ): Either<AppError, PendingTransaction?> =
        withContext(ioDispatcher) {
            either {
                // bind() ends the either block early with the query's AppError, so no mapping runs
                // when the query fails.
                apolloClient
                    .query(LastPendingTransactionForTokenQuery(walletAddress, tokenAddress))
                    .bind()
                    .data
                    ?.transaction
                    ?.firstOrNull()
                    ?.let {
                        // The kind follows the transaction type, refined by subtype or target token symbol.
                        val type =
                            when (it.type.rawValue) {
                                "drop" -> PendingKind.Drop
                                // Matched against the raw value that Conversion.Default carries,
                                // so both conversion kinds come from that one type string.
                                PendingKind.Conversion.Default.rawValue ->
                                    if (it.toTokenExpanded?.symbol == "USDC") {
                                        // Chosen only on an exact, case-sensitive "USDC" symbol; a
                                        // missing target token falls through to Default.
                                        PendingKind.Conversion.Usdc
                                    } else {
                                        PendingKind.Conversion.Default
                                    }
                                "transfer" ->
                                    when (it.subtype?.rawValue) {
                                        "deposit" -> PendingKind.Transfer.Deposit
                                        "withdraw" -> PendingKind.Transfer.Withdraw
                                        else -> PendingKind.Transfer.Default
                                    }
                                "vesting" -> PendingKind.Vesting
                                else -> PendingKind.Other
                            }
                        // A null amount or transaction id becomes an empty string instead of null.
                        PendingTransaction(
                            amount = it.amountUsd.orEmpty(),
                            type = type,
                            transactionId = it.transactionId.orEmpty(),
                        )
                    }
            }
        }
}
