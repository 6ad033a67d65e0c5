/*
 * Navigation destination entry point that calls showWelcomeScreen and reads no route arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding3.WelcomeScreen
import app.onboarding3.showWelcomeScreen

object WelcomeAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        showWelcomeScreen()
    }

}
