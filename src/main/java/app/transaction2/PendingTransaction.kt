package app.transaction2

import app.activity5.PendingKind

/**
 * An immutable record of an amount held as text, a PendingKind and a transaction ID.
 */
data class PendingTransaction(
    val amount: String,
    val type: PendingKind,
    val transactionId: String
)
