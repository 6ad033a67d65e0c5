package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.deposit.ui.PendingTransaction

/**
 * Renders the pending transaction view and reads no route arguments from p1.
 */
object PendingTransactionAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        PendingTransaction(null, p2, 0, 1)
    }

}
