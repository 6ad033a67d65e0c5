/*
 * Calling shared(entry) in composition calls SignInRoute; no value from the navigation entry is
 * passed on.
 */
package app.dialogs

import app.airdrop.ui.SignInRoute
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class ShowSheetJ {
    companion object { val shared = ShowSheetJ() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        SignInRoute()
    }
}
