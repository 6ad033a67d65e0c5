package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.restore.EnterCloudBackupPasswordScreen

/**
 * The NavBackStackEntry argument goes unused; this entry always renders EnterCloudBackupPasswordScreen.
 */
val ThemeContent: @Composable (NavBackStackEntry) -> Unit = {
    EnterCloudBackupPasswordScreen()
}
