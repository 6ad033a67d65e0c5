/*
 * Immutable UI state for the amount selection screen; the button label defaults to NEXT and the
 * currency to a dollar sign.
 */
package app.amount.selection

data class BrariBexViewState(
    val title: String,
    val amount: String,
    val balanceAmountLabel: String,
    val balanceAmount: String,
    val buttonLabel: String = "NEXT",
    val isButtonEnabled: Boolean,
    val showBuyMore: Boolean,
    val isLoading: Boolean,
    val currency: String = "$"
)
