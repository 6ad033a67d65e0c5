package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import app.settings.screens.AccountBackupScreen

class ShowSheetM {
    companion object { val shared = ShowSheetM() }
    @Composable
    operator fun invoke(entry: g_2) {
        AccountBackupScreen()
    }
}
