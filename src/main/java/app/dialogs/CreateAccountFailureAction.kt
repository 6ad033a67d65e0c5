package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.accountfailure.ui.CreateAccountFailureRoute

/**
 * Renders the create-account failure route and reads no arguments from p1.
 */
object CreateAccountFailureAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        CreateAccountFailureRoute(null, p2, 0, 1)
    }

}
