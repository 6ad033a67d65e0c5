package app.dialogs

import androidx.compose.runtime.Composable
import app.settings.screens.CloudBackupScreen
import b5.g_2

/**
 * CloudBackupScreen receives no arguments; the g_2 parameter is ignored.
 */
val HintContent: @Composable (g_2) -> Unit = {
    CloudBackupScreen()
}
