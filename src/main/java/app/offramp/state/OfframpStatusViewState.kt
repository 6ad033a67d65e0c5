/*
 * Status screen data: the amount, a success flag, and the nested transaction preview page state.
 */
package app.offramp.state

import app.swap.ui.TransactionPreviewPageViewState

data class OfframpStatusViewState(
    val amount: String,
    val isSuccess: Boolean,
    val transactionPreviewPageViewState: TransactionPreviewPageViewState,
)
