package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.settings.screens.CommunitySettingsScreen

/**
 * Renders community settings and reads no route arguments from p1.
 */
object CommunitySettingsAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        CommunitySettingsScreen(null, p2, 0, 1)
    }

}
