/*
 * Calling shared(entry) from a composable calls AccountPickerScreen; nothing from the back stack
 * entry is read.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.restore.AccountPickerScreen

class ShowSheetD {
    companion object { val shared = ShowSheetD() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        AccountPickerScreen()
    }
}
