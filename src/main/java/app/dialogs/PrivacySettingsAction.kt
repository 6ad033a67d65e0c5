/*
 * Navigation destination entry point that draws the privacy settings screen and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.PrivacySettingsScreen

object PrivacySettingsAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        PrivacySettingsScreen()
    }

}
