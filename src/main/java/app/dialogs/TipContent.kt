package app.dialogs

import androidx.compose.runtime.Composable
import app.settings.screens.HomeSettingsScreen
import b5.g_2

/**
 * Shows HomeSettingsScreen with no parameters; the g_2 argument is ignored.
 */
val TipContent: @Composable (g_2) -> Unit = {
    HomeSettingsScreen()
}
