package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import deposit.content

/**
 * Call as ShowSheetL.shared(entry) inside composition to show deposit content.
 */
class ShowSheetL {
    companion object { val shared = ShowSheetL() }
    @Composable
    operator fun invoke(entry: g_2) {
        content()
    }
}
