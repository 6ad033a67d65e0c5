package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import phone.showConnectPhone

class ShowSheetS {
    companion object { val shared = ShowSheetS() }
    @Composable
    operator fun invoke(entry: g_2) {
        showConnectPhone()
    }
}
