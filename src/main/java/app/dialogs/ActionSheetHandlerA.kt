/*
 * Ignores its back-stack entry and composes AccountRecoveryScreen, through its local alias
 * NotAvailableScreen, with no arguments.
 */
package app.dialogs

import app.accountrecovery2.AccountRecoveryScreen as NotAvailableScreen
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val ActionSheetHandlerA: @Composable (NavBackStackEntry) -> Unit = {
    NotAvailableScreen()
}
