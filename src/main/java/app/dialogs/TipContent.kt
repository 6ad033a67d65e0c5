package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.HomeSettingsScreen

/**
 * Shows HomeSettingsScreen with no parameters; the NavBackStackEntry argument is ignored.
 */
val TipContent: @Composable (NavBackStackEntry) -> Unit = {
    HomeSettingsScreen()
}
