/*
 * The shared instance, called as shared(entry) in composition, calls DeveloperSettingsScreen
 * without reading any entry arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.DeveloperSettingsScreen

class ShowSheetC {
    companion object { val shared = ShowSheetC() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DeveloperSettingsScreen()
    }
}
