package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.CloudBackupSettings.CloudBackupScreen

/**
 * CloudBackupScreen receives no arguments; the NavBackStackEntry parameter is ignored.
 */
val HintContent: @Composable (NavBackStackEntry) -> Unit = {
    CloudBackupScreen()
}
