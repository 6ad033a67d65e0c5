/*
 * Back-stack entry content that ignores the entry and composes RestoreGoogleAccountRoute with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.restore.RestoreGoogleAccountRoute

internal val ErrorSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    RestoreGoogleAccountRoute()
}
