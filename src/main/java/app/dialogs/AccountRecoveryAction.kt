/*
 * Navigation destination entry point that draws the account recovery screen and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.restore.AccountRecoveryScreen

object AccountRecoveryAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        AccountRecoveryScreen()
    }

}
