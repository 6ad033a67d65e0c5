package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tokens.TokenDetails

class ShowTokenSelect {
    companion object { val shared = ShowTokenSelect() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // SELECTED_TOKEN is passed as address, and null becomes "". entry.c must be non-null.
        TokenDetails(
            address = entry.c!!.getString("SELECTED_TOKEN") ?: ""
        )
    }
}
