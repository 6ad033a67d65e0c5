/*
 * Back-stack entry content that ignores the entry and composes HelpCenterScreen with no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feedback.HelpCenterScreen

internal val AccountSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    HelpCenterScreen()
}
