package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.activity4.HomeScreen

/**
 * Renders the home screen and reads no route arguments from p1.
 */
object HomeAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        HomeScreen(null, p2, 0, 1)
    }

}
