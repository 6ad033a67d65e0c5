/*
 * Back-stack entry content that ignores the entry and composes ReportScreen with no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feedback.ReportScreen

internal val TransferSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    ReportScreen()
}
