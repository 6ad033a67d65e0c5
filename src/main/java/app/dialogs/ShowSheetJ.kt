package app.dialogs

import airdrop.SignInRoute
import androidx.compose.runtime.Composable
import b5.g_2

/**
 * Call as ShowSheetJ.shared(entry) inside composition to show SignInRoute.
 */
class ShowSheetJ {
    companion object { val shared = ShowSheetJ() }
    @Composable
    operator fun invoke(entry: g_2) {
        SignInRoute()
    }
}
