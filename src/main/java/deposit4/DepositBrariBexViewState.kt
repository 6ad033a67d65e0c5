/*
 * Immutable snapshot of the amount-entry screen, holding its texts, selections and flags; the
 * nullable labels may be absent.
 */
package deposit4

/**
 * The amount is held as a String, so any parsing or formatting happens outside this class.
 */
data class DepositBrariBexViewState(
    val title: String,
    val amount: String,
    val subAmountLabel: String,
    val selectedCountry: String,
    val selectedCurrency: String,
    val buttonLabel: String,
    val showWarning: Boolean,
    val isLoading: Boolean,
    val available: Boolean,
    val isButtonEnabled: Boolean,
    val isDorbeFenFlow: Boolean,
    val needHelpLabel: String,
    val isBelowMinimumAmount: Boolean,
    val isDecimalAmountEnabled: Boolean,
    val exchangeRate: String?,
    val amountSubtitle: String?,
    val betterCommissionRateLabel: String?,
    val dorbeFenAmountWarningLabel: String?,
)
