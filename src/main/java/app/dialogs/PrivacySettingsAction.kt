package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.settings.screens.PrivacySettingsScreen

/**
 * Renders privacy settings and never consults p1's arguments.
 */
object PrivacySettingsAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        PrivacySettingsScreen(null, p2, 0, 1)
    }

}
