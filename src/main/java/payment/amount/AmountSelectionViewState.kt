package payment.amount

/**
 * The send flow's amount page: the title naming the recipient, the amount typed so far, the
 * balance label, the most that can be sent (two places), whether Continue is enabled, whether the
 * typed amount is shown as invalid, and whether there are no tokens to pick from.
 */
data class AmountSelectionViewState(
    val title: String,
    val selectedAmount: String,
    val balance: String,
    val maxTokenAmount: String,
    val continueButtonEnabled: Boolean,
    val validationError: Boolean,
    val selectedToken: Boolean,
)
