package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.restore.AccountRecoveryScreen

/**
 * Renders the account recovery screen and reads no route arguments from p1.
 */
object AccountRecoveryAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        AccountRecoveryScreen(null, p2, 0, 1)
    }

}
