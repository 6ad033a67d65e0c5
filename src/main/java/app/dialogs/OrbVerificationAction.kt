/*
 * Navigation destination entry point that draws the orb verification screen and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.orb.verification2.OrbVerificationScreen

object OrbVerificationAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        OrbVerificationScreen()
    }

}
