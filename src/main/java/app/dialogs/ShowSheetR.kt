/*
 * Calling shared(entry) during composition calls CountryPickerScreen; no arguments from the back
 * stack entry are read.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.compose.CountryPickerScreen

class ShowSheetR {
    companion object { val shared = ShowSheetR() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        CountryPickerScreen()
    }
}
