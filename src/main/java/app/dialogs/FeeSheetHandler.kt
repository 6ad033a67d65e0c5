/*
 * Back-stack entry content that ignores the entry and composes MetricsScreen with no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compose2.MetricsScreen

internal val FeeSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    MetricsScreen()
}
