/*
 * Navigation destination entry point that draws the account settings screen and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.AccountSettingsScreen

object AccountSettingsAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        AccountSettingsScreen()
    }

}
