/*
 * Pairs an entered amount in token and dollar CoinAmount terms with its input Outcome and display
 * text; ZERO is the cleared value.
 */
package app.verification9

import app.coin.CoinAmount

data class SelectedAmount(
    val tokenAmount: CoinAmount,
    val dollarAmount: CoinAmount,
    val inputStatus: Outcome,
    val inputPresentation: String
) {
    companion object {
        val ZERO = SelectedAmount(
            tokenAmount = CoinAmount.ZERO,
            dollarAmount = CoinAmount.ZERO,
            inputStatus = Outcome.Idle,
            inputPresentation = "0"
        )
    }
}
