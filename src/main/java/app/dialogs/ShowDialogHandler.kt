/*
 * Back-stack entry content that ignores the entry and composes WithdrawScreen with no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import withdraw.WithdrawScreen

internal val ShowDialogHandler: @Composable (NavBackStackEntry) -> Unit = {
    WithdrawScreen()
}
