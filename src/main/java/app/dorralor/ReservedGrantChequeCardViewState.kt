/*
 * Carries the four display strings for reserved cards, without a type.
 */
package app.dorralor

data class ReservedGrantChequeCardViewState(
    val grantIdText: String,
    val date: String,
    val amount: String,
    val walletAddress: String,
)
