package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import settings.SettingsOverviewScreen

class ShowSheetQ {
    companion object { val shared = ShowSheetQ() }
    @Composable
    operator fun invoke(entry: g_2) {
        SettingsOverviewScreen()
    }
}
