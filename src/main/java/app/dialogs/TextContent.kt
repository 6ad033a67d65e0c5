package app.dialogs

import androidx.compose.runtime.Composable
import app.restore.RecoveryFailedScreen
import b5.g_2

/**
 * Shows RecoveryFailedScreen unconditionally; the g_2 parameter is ignored.
 */
val TextContent: @Composable (g_2) -> Unit = {
    RecoveryFailedScreen()
}
