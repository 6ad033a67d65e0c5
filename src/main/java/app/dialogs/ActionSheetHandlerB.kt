/*
 * Back-stack entry content that ignores the entry and composes DepositScreen with no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.deposit.ui.DepositScreen

internal val ActionSheetHandlerB: @Composable (NavBackStackEntry) -> Unit = {
    DepositScreen()
}
