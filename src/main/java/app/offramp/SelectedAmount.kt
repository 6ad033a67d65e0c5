package app.offramp

import app.coin.CoinAmount

data class SelectedAmount(
    val amount: CoinAmount,
    val inputStatus: InputStatus,
    val inputPresentation: String
) {
    companion object {
        /**
         * The input is Empty but shows "0", not an empty string.
         */
        val initial =
            SelectedAmount(
                amount = CoinAmount.ZERO,
                inputStatus = InputStatus.Empty,
                inputPresentation = "0"
            )
    }
}
