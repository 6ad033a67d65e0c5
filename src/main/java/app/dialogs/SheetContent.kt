package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.sheet.showModal as VpnModal

/**
 * Renders VpnModal with no parameters; the NavBackStackEntry value is never read.
 */
val SheetContent: @Composable (NavBackStackEntry) -> Unit = {
    VpnModal()
}
