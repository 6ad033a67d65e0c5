/*
 * Holds the card type and the four display strings that GrantChequeCard routes to each card.
 */
package app.dorralor

data class GrantChequeCardViewState(
    val type: GrantChequeCardType,
    val grantIdText: String,
    val date: String,
    val amount: String,
    val walletAddress: String,
) {
    companion object {

        /**
         * A blank placeholder of STANDARD type, with every string empty.
         */
        val EMPTY = GrantChequeCardViewState(
            type = GrantChequeCardType.STANDARD,
            grantIdText = "",
            date = "",
            amount = "",
            walletAddress = "",
        )
    }
}
