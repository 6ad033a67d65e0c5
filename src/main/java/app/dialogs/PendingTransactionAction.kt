/*
 * Navigation destination entry point that draws the pending transaction screen and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import deposit.ui.PendingTransaction

object PendingTransactionAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        PendingTransaction()
    }

}
