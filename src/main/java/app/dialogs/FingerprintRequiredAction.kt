package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.fingerprint.FingerprintRequiredScreen

/**
 * Renders the fingerprint-required screen and takes nothing from p1's arguments.
 */
object FingerprintRequiredAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        FingerprintRequiredScreen(null, p2, 0, 1)
    }

}
