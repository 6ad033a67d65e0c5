/*
 * Confirm screen data: the dollar amount, its detail rows, and whether the transaction is running.
 */
package app.offramp.state

import app.ui.payment.DetailsRow

data class OfframpConfirmViewState(
    val dollarAmount: String,
    val details: List<DetailsRow>,
    val transactionInProgress: Boolean,
)
