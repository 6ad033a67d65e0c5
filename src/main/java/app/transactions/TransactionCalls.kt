package app.transactions

import app.activity5.Activity
import app.functional.Either
import app.functional.ResultCollector
import app.transaction.TransactionDecimals
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.ResolveIntoPhoneNumbersQuery
import com.lanbetor.graphql.fragment.TransactionBody

/** One page of the user's transaction activity, loaded when asked. */
typealias TransactionPage = TransactionsLoader

/** The value of [result]; a Left ends the running flow with its error. */
internal suspend fun <B> ResultCollector.awaitResult(result: Either<AppError, B>): B = bind(result)

/** The phone-number entries of [walletAddresses], keyed by wallet address, in one query. */
internal suspend fun TransactionRepository.resolveIntoPhoneNumbers(
    walletAddresses: List<String>,
): Either<AppError, Map<String, ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber>> =
    PhoneNumberResolver(this, walletAddresses).resolve()

/** Maps one page of [transactions] to activities, relating each to [walletAddress]. */
internal suspend fun TransactionRepository.mapTransactions(
    coroutineCollector: ResultCollector,
    transactions: List<TransactionBody>,
    walletAddress: String,
): List<Activity> = with(coroutineCollector) { mapTransactions(transactions, walletAddress) }

/** Whether the resolved number belongs to a user found on the app (see [TransactionDecimals.isFound]). */
internal fun TransactionDecimals.isFound(number: ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber?): Boolean =
    TransactionDecimals.isFound(number)
