package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.onboarding3.WelcomeScreen

/**
 * Renders the welcome screen and takes no route arguments from p1.
 */
object WelcomeAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        WelcomeScreen(null, p2, 0, 1)
    }

}
