/*
 * Navigation destination entry point that draws the home screen and reads no route arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.activity4.HomeScreen

object HomeAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        HomeScreen()
    }

}
