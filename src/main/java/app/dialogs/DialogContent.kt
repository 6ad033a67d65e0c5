package app.dialogs

import androidx.compose.runtime.Composable
import app.dialog.ContinueToPaymentRoute
import b5.g_2

/**
 * Takes no arguments from the g_2 entry and renders ContinueToPaymentRoute unconditionally.
 */
val DialogContent: @Composable (g_2) -> Unit = {
    ContinueToPaymentRoute()
}
