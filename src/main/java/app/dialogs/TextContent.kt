package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.restore.RecoveryFailedScreen

/**
 * Shows RecoveryFailedScreen unconditionally; the NavBackStackEntry parameter is ignored.
 */
val TextContent: @Composable (NavBackStackEntry) -> Unit = {
    RecoveryFailedScreen()
}
