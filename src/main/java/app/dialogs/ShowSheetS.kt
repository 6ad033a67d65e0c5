package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import phone.showConnectPhone

class ShowSheetS {
    companion object { val shared = ShowSheetS() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        showConnectPhone()
    }
}
