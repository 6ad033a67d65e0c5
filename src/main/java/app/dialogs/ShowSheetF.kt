package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import welcome.showWelcomeScreen

/**
 * Call as ShowSheetF.shared(entry) inside composition to show showWelcomeScreen.
 */
class ShowSheetF {
    companion object { val shared = ShowSheetF() }
    @Composable
    operator fun invoke(entry: g_2) {
        showWelcomeScreen()
    }
}
