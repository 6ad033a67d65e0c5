package app.dialogs

import androidx.compose.runtime.Composable
import app.alert.BetaGrantInfoScreen
import b5.g_2

/**
 * BetaGrantInfoScreen needs no arguments, so the g_2 entry is ignored.
 */
val AlertContent: @Composable (g_2) -> Unit = {
    BetaGrantInfoScreen()
}
