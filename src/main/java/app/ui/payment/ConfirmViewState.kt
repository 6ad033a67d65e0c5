/*
 * Holds the values the withdraw confirmation screen displays, as built by ConfirmViewStateMapper
 * from WithdrawState.
 */
package app.ui.payment

data class ConfirmViewState(
    val title: String,
    val amount: String,
    val details: List<DetailsRow>,
    val infoText: String,
    val holdButtonText: String,
    val isWithdrawInProgress: Boolean
)
