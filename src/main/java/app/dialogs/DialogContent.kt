package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.dialog.ContinueToPaymentRoute

/**
 * Takes no arguments from the NavBackStackEntry entry and renders ContinueToPaymentRoute unconditionally.
 */
val DialogContent: @Composable (NavBackStackEntry) -> Unit = {
    ContinueToPaymentRoute()
}
