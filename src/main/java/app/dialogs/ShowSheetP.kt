/*
 * The shared instance, called as shared(entry) from a composable, calls SettingsScreen without
 * reading entry arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.SettingsScreen

class ShowSheetP {
    companion object { val shared = ShowSheetP() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        SettingsScreen()
    }
}
