package app.identity

import com.lanbetor.domain.model.crypto.Hash
import wallet.model.TransactionStatus

/**
 * A pending transaction the status poller tracks, with the last status it learned. Transactions
 * sent through the backend are known by their transaction id; token migrations by their hash.
 */
sealed class Identifier<T> {
    /** What the transaction is known by. */
    abstract val value: T

    abstract val status: TransactionStatus

    data class ByTransactionId(
        val transactionId: String,
        override val status: TransactionStatus = TransactionStatus.Unknown,
    ) : Identifier<String>() {
        val identifier: String get() = transactionId

        override val value: String get() = transactionId
    }

    data class ByMigrationHash(
        val identifier: Hash,
        override val status: TransactionStatus,
    ) : Identifier<Hash>() {
        override val value: Hash get() = identifier
    }
}
