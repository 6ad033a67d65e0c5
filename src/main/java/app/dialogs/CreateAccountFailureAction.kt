/*
 * Navigation destination entry point that draws the account creation failure route and reads no
 * route arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.accountfailure.ui.CreateAccountFailureRoute

object CreateAccountFailureAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        CreateAccountFailureRoute()
    }

}
