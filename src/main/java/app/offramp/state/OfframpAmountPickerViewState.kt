/*
 * Immutable snapshot of the amount picker screen: the typed amount, country, currency, button
 * text, and the enabled, loading and below-minimum flags.
 */
package app.offramp.state

import androidx.compose.ui.text.AnnotatedString as FormattedText

data class OfframpAmountPickerViewState(
    val amount: String,
    val bottomInfo: BottomInfo,
    val selectedCountry: String,
    val selectedCurrency: String = "$",
    val buttonLabel: String,
    val isLoading: Boolean = false,
    val available: Boolean = true,
    val isButtonEnabled: Boolean,
    val isBelowMinimumAmount: Boolean,
    val isDecimalAmountEnabled: Boolean = true,
    val amountSubtitle: String,
) {

    /**
     * Closed set of hints shown under the amount: nothing, a styled exchange-rate text, or a
     * minimum-amount string.
     */
    sealed interface BottomInfo {
        object NoBottomInfo : BottomInfo
        data class ExchangeRate(val text: FormattedText) : BottomInfo
        data class MinAmount(val minAmountText: String) : BottomInfo
    }
}
