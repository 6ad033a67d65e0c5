package app.withdraw

import android.net.Uri
import app.offramp.WithdrawState

/**
 * Builds the URL of the withdraw web page for the amount, token and country chosen in the app.
 */
class TransactionRepository {
    fun submitWithdraw(
        state: WithdrawState,
        publicKeyId: String,
        baseUrl: String,
        walletAddress: String,
    ): String =
        Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("publicKeyId", publicKeyId)
            .appendQueryParameter("walletAddress", walletAddress)
            .appendQueryParameter("token", state.tokenSymbol)
            .appendQueryParameter("cryptoAmount", state.selectedAmount.amount.toWholeAmount().toPlainString())
            .appendQueryParameter("country", state.offramp.selectedCountry.code)
            .appendQueryParameter("currency", state.offramp.selectedCountry.currency)
            .build()
            .toString()
}
