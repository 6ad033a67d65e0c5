package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import restore.AccountPickerScreen

/**
 * Call as ShowSheetD.shared(entry) inside composition to show AccountPickerScreen.
 */
class ShowSheetD {
    companion object { val shared = ShowSheetD() }
    @Composable
    operator fun invoke(entry: g_2) {
        AccountPickerScreen()
    }
}
