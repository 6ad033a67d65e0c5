/*
 * Navigation destination entry point that draws the claim drawer screen and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.orb.verification2.ClaimDrawerScreen

object ClaimDrawerAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        ClaimDrawerScreen()
    }

}
