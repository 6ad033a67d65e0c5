/*
 * Renders ContinueToWorldIdRoute for a navigation entry without reading the entry's arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.dialog.ContinueToWorldIdRoute

val ConfirmContent: @Composable (NavBackStackEntry) -> Unit = {
    ContinueToWorldIdRoute()
}
