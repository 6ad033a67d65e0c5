package app.dialogs

import androidx.compose.runtime.Composable
import app.restore.EnterCloudBackupPasswordScreen
import b5.g_2

/**
 * The g_2 argument goes unused; this entry always renders EnterCloudBackupPasswordScreen.
 */
val ThemeContent: @Composable (g_2) -> Unit = {
    EnterCloudBackupPasswordScreen()
}
