package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.optimism.CopyAddressScreen

class ShowWalletAddress {
    companion object { val shared = ShowWalletAddress() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // entry.arguments must be non-null. A null WALLET_ADDRESS is shown as an empty address.
        CopyAddressScreen(walletAddress = entry.arguments!!.getString("WALLET_ADDRESS") ?: "")
    }
}
