/*
 * The invoke operator lets shared(entry) call DeleteProfileScreen from DeleteProfileSettings; the
 * entry's arguments are not read here.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.DeleteProfileSettings.DeleteProfileScreen

class ShowSheetK {
    companion object { val shared = ShowSheetK() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DeleteProfileScreen()
    }
}
