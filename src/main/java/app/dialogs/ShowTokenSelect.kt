package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.tokens.ui2.TokenDetails

class ShowTokenSelect {
    companion object { val shared = ShowTokenSelect() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // SELECTED_TOKEN is passed as address, and null becomes "". entry.arguments must be non-null.
        TokenDetails(
            tokenSymbolId = entry.arguments!!.getString("SELECTED_TOKEN") ?: ""
        )
    }
}
