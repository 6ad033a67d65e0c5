/*
 * Immutable value holding one amount entry as a coin amount, its dollar amount and the text shown
 * for it, with a zero default.
 */
package app.send.state

import app.coin.CoinAmount
import wallet.model.Amount

data class AmountState(
  val inputInTokenValue: Boolean,
  val amount: CoinAmount,
  val dollarAmount: Amount,
  val inputPresentation: String,
) {
  companion object {
    val DEFAULT =
      AmountState(
        inputInTokenValue = false,
        amount = CoinAmount.ZERO,
        dollarAmount = Amount.DollarAmount.ZERO,
        inputPresentation = "0",
      )
  }
}
