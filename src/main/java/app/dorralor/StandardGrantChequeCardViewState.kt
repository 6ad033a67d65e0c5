/*
 * Holds the four preformatted texts that the welcome grant cheque card shows.
 */
package app.dorralor

data class StandardGrantChequeCardViewState(
    val grantIdText: String,
    val date: String,
    val amount: String,
    val walletAddress: String
)
