/*
 * Back-stack entry content that ignores the entry and composes AccountTypePicker with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.restore.AccountTypePicker

internal val RouteHandler: @Composable (NavBackStackEntry) -> Unit = {
    AccountTypePicker()
}
