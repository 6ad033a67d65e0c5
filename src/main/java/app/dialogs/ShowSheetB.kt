package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import grants.grantsTabScreen

/**
 * Call as ShowSheetB.shared(entry) inside composition to show grantsTabScreen.
 */
class ShowSheetB {
    companion object { val shared = ShowSheetB() }
    @Composable
    operator fun invoke(entry: g_2) {
        grantsTabScreen()
    }
}
