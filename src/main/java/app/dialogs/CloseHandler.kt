/*
 * Back-stack entry content that ignores the entry and composes UpdateProfileScreen with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.phone.ui.UpdateProfileScreen

internal val CloseHandler: @Composable (NavBackStackEntry) -> Unit = {
    UpdateProfileScreen()
}
