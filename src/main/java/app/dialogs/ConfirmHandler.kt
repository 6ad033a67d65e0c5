/*
 * Back-stack entry content that ignores the entry and composes NotificationsPermissionScreen with
 * no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.screens.NotificationsPermissionScreen

internal val ConfirmHandler: @Composable (NavBackStackEntry) -> Unit = {
    NotificationsPermissionScreen()
}
