/*
 * Navigates to the tab's route only when it differs from the given route, applying
 * NavigateOptionsBuilder to the navigation.
 */
package app.navigation3

import androidx.navigation.NavController
import app.bottomnav.TabData

public class NavigateIfRouteChanged(
    private val destination: TabData,
    private val route: String,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        val currentRoute: String = destination.route
        // Equal routes skip navigation, so re-selecting the current tab adds no entry.
        if (currentRoute != route) {
            navController.navigate(
                route = currentRoute,
                builder = NavigateOptionsBuilder(navController)
            )
        }
    }
}
