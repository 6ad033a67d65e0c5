package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.settings.screens.AccountSettingsScreen

/**
 * Renders account settings and never reads route arguments from p1.
 */
object AccountSettingsAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        AccountSettingsScreen(null, p2, 0, 1)
    }

}
