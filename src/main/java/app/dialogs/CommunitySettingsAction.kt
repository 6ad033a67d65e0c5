/*
 * Navigation destination entry point that draws the community settings screen and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.CommunitySettingsScreen

object CommunitySettingsAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        CommunitySettingsScreen()
    }

}
