package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import settings.DeveloperSettingsScreen

class ShowSheetC {
    companion object { val shared = ShowSheetC() }
    @Composable
    operator fun invoke(entry: g_2) {
        DeveloperSettingsScreen()
    }
}
