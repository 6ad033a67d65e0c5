/*
 * Navigation destination entry point that draws the gatekeeper route and reads no route arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.gate.GatekeeperRoute

object GatekeeperAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        GatekeeperRoute()
    }

}
