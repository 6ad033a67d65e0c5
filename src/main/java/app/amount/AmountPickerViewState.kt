/*
 * Holds everything the amount picker screen shows: title, token balance, entered amount and
 * button.
 */
package app.amount

data class AmountPickerViewState(
    val screenTitle: String,
    val selectedToken: Token2,
    val selectedAmount: Amount,
    val button: Button
)
