package app.activity

import app.activity3.TransactionSummary
import app.activity3.TransactionSummary.TransactionDetail
import app.identity.Chain
import kotlinx.collections.immutable.ImmutableList

/*
 * The parts of a TransactionSummary under the names the details screen shows them by.
 */

/** The header's big line: the amount, e.g. "-$12.50" or "1.2346 WLD". */
internal val TransactionSummary.headline: String get() = amount.amountInUSD

/** The header's small line: when the transaction was made. */
internal val TransactionSummary.subtitle: String get() = time

/** The rows under the header, the status row last. */
internal val TransactionSummary.details: ImmutableList<TransactionDetail> get() = status

/** The transaction's hash, which Get Help and Detail are asked about. */
internal val TransactionSummary.transactionId: String get() = transactionHash.value

/** The chain the transaction was made on. */
internal val TransactionSummary.network: Chain get() = chain
