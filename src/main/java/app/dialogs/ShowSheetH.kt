/*
 * Calling shared(entry) during composition calls showClearPhone; the back stack entry's arguments
 * are not read.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.phone.ui.showClearPhone

class ShowSheetH {
    companion object { val shared = ShowSheetH() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        showClearPhone()
    }
}
