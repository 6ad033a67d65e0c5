package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.menu.showErrorModal as ErrorModalScreen

/**
 * Ignores the NavBackStackEntry entry and always shows ErrorModalScreen.
 */
val MenuItemContent: @Composable (NavBackStackEntry) -> Unit = {
    ErrorModalScreen()
}
