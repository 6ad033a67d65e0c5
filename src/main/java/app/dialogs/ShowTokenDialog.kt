package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.payment.ui2.PaymentScreen

class ShowTokenDialog {
    companion object { val shared = ShowTokenDialog() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // entry.arguments must be non-null or !! throws. It is read once and reused for both keys.
        val arguments = entry.arguments!!
        // Null values become empty strings, so PaymentScreen always receives non-null text.
        val (tokenSymbol, selectedAddress) = Pair(
            arguments.getString("TOKEN_SYMBOL") ?: "",
            arguments.getString("SELECTED_ADDRESS") ?: ""
        )
        PaymentScreen(
            tokenSymbolValue = tokenSymbol,
            selectedAddress = selectedAddress
        )
    }
}
