/*
 * Calling shared(entry) in composition calls showWelcomeScreen; the navigation entry supplies no
 * values to that call.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding3.showWelcomeScreen

class ShowSheetF {
    companion object { val shared = ShowSheetF() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        showWelcomeScreen()
    }
}
