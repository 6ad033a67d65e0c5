/*
 * Back-stack entry content that ignores the entry and composes SuccessScreen with no arguments.
 */
package app.dialogs

import app.accountfailure.ui.SuccessScreen
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val ListRefreshHandler: @Composable (NavBackStackEntry) -> Unit = {
    SuccessScreen()
}
