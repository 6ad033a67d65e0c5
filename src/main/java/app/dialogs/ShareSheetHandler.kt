/*
 * Back-stack entry content that ignores the entry and composes ConnectCloudAccountRoute with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.restore.ConnectCloudAccountRoute

internal val ShareSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    ConnectCloudAccountRoute()
}
