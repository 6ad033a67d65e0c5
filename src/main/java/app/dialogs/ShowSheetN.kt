/*
 * The invoke operator lets shared(entry) call DeleteProfileSuccessScreen from a composable; no
 * navigation entry arguments are read.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.DeleteProfileSuccessScreen

class ShowSheetN {
    companion object { val shared = ShowSheetN() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DeleteProfileSuccessScreen()
    }
}
