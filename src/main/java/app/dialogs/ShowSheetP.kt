package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import app.settings.screens.SettingsScreen

/**
 * Call as ShowSheetP.shared(entry) inside composition to show SettingsScreen.
 */
class ShowSheetP {
    companion object { val shared = ShowSheetP() }
    @Composable
    operator fun invoke(entry: g_2) {
        SettingsScreen()
    }
}
