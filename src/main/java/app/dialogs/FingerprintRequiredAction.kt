/*
 * Navigation destination entry point that draws the fingerprint required screen and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.fingerprint.FingerprintRequiredScreen

object FingerprintRequiredAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        FingerprintRequiredScreen()
    }

}
