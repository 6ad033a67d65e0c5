/*
 * Holds an amount string, its symbol and its status together.
 */
package app.amount

import app.offramp.AmountStatus

data class Amount(
    val amount: String,
    val symbol: String,
    val amountStatus: AmountStatus
)
