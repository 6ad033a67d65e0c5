/*
 * Holds an entered amount, its input status and its shown text; initial starts at zero, Empty and
 * "0".
 */
package app.offramp

import app.coin.CoinAmount

data class SelectedAmount(
    val amount: CoinAmount,
    val inputStatus: AmountStatus,
    val inputPresentation: String
) {
    companion object {
        val initial =
            SelectedAmount(
                amount = CoinAmount.ZERO,
                inputStatus = AmountStatus.Empty,
                inputPresentation = "0"
            )
    }
}
