package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.optimism.CopyAddressScreen

class ShowWalletAddress {
    companion object { val shared = ShowWalletAddress() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // entry.c must be non-null. A null WALLET_ADDRESS is shown as an empty address.
        CopyAddressScreen(address = entry.arguments!!.getString("WALLET_ADDRESS") ?: "")
    }
}
