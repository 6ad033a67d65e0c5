/*
 * Holds the already formatted text the withdraw success screen displays.
 */
package app.wallet.withdrawsuccess

data class SuccessViewState(
    val amount: String,
    val homeButtonText: String,
)
