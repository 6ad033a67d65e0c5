/*
 * The invoke operator lets shared(entry) call showConnectPhone; the entry's arguments are not read
 * or passed.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.phone.ui.showConnectPhone

class ShowSheetS {
    companion object { val shared = ShowSheetS() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        showConnectPhone()
    }
}
