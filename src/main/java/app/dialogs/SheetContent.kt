package app.dialogs

import androidx.compose.runtime.Composable
import app.sheet.VpnModal
import b5.g_2

/**
 * Renders VpnModal with no parameters; the g_2 value is never read.
 */
val SheetContent: @Composable (g_2) -> Unit = {
    VpnModal()
}
