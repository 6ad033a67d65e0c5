package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.orb.verification2.OrbVerificationScreen

/**
 * Renders the orb verification screen without reading route arguments from p1.
 */
object OrbVerificationAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        OrbVerificationScreen(null, p2, 0, 1)
    }

}
