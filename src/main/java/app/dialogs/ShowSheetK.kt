package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import app.settings.screens.DeleteProfileScreen

class ShowSheetK {
    companion object { val shared = ShowSheetK() }
    @Composable
    operator fun invoke(entry: g_2) {
        DeleteProfileScreen()
    }
}
