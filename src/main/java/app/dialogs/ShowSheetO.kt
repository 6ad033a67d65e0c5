package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import privateaccount.privateAccountScreen

class ShowSheetO {
    companion object { val shared = ShowSheetO() }
    @Composable
    operator fun invoke(entry: g_2) {
        privateAccountScreen()
    }
}
