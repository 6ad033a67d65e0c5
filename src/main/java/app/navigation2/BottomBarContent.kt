package app.navigation2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation3.BottomBar as bottomBar
import app.bottomnav.BottomNavigationState
import kotlinx.collections.immutable.toImmutableList

/**
 * Bottom bar content with conditional grants tab.
 */
@Composable
internal fun BottomBarContent(
    navController: NavHostController,
    bottomNavigationState: BottomNavigationState
) {
    // Include the grants tab only when grants are enabled
    val tabs = buildList {
        add(bottomNavigationState.walletTabData)
        add(bottomNavigationState.worldIdTabData)
        // Grants is added only when enabled and always goes last, so the bar has two or three tabs
        // in this order.
        if (bottomNavigationState.areGrantsEnabled) {
            add(bottomNavigationState.grantsTabData)
        }
    }
    // The list is converted to an immutable list before it is passed to bottomBar.
    bottomBar(navController, tabs.toImmutableList())
}
