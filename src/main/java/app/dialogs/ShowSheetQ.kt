/*
 * The invoke operator lets shared(entry) call SettingsOverviewScreen; nothing from the navigation
 * entry is read here.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.SettingsOverviewScreen

class ShowSheetQ {
    companion object { val shared = ShowSheetQ() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        SettingsOverviewScreen()
    }
}
