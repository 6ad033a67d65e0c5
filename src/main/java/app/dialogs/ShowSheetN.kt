package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import settings.DeleteProfileSuccessScreen

/**
 * Call as ShowSheetN.shared(entry) inside composition to show DeleteProfileSuccessScreen.
 */
class ShowSheetN {
    companion object { val shared = ShowSheetN() }
    @Composable
    operator fun invoke(entry: g_2) {
        DeleteProfileSuccessScreen()
    }
}
