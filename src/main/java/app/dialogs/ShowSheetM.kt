/*
 * The shared instance, called as shared(entry) in composition, calls AccountBackupScreen without
 * reading any entry arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.AccountBackupScreen

class ShowSheetM {
    companion object { val shared = ShowSheetM() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        AccountBackupScreen()
    }
}
