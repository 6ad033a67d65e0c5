package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.payment.ui.showDisabledModalScreen

/**
 * Calls showDisabledModalScreen with no parameters; NavBackStackEntry is not read.
 */
val ShareContent: @Composable (NavBackStackEntry) -> Unit = {
    showDisabledModalScreen()
}
