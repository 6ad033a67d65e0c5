/*
 * Builds the navigation graph inside the scaffold's padded content area. Each screens entry
 * becomes a regular composable destination under its route string, and each modals entry becomes a
 * bottom-sheet destination under its path. The graph always opens at the literal "startup" route,
 * so one of the supplied routes must match it.
 */
package app.navigation2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation4.ModalPath
import app.navigation4.Route
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

/**
 * Main navigation host content with screen and modal routes.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
internal fun StartupNavContent(
    paddingValues: PaddingValues,
    navController: NavHostController,
    screens: Map<Route, @Composable (NavBackStackEntry) -> Unit>,
    modals: Map<ModalPath, @Composable (NavBackStackEntry) -> Unit>
) {
    // Apply scaffold padding to content
    val modifier = Modifier.padding(paddingValues)

    // The bottomSheet destinations can only be shown if navController has a BottomSheetNavigator
    // among its navigators.
    NavHost(
        navController = navController,
        startDestination = "startup",
        modifier = modifier
    ) {
        // Register all screen routes (composable destinations)
        for ((route, screen) in screens) {
            // The back stack entry is passed through, so each screen can read its own arguments
            // from it.
            composable(route.route) { screen(it) }
        }
        // Register all modal bottom sheet routes
        for ((route, modal) in modals) {
            // Modals are keyed by path rather than by route, but they share the same graph and
            // controller as the screens.
            bottomSheet(route.path) { modal(it) }
        }
    }
}
