package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.banner.ClaimRewardsScreen

/**
 * The NavBackStackEntry entry is unused here; ClaimRewardsScreen needs no arguments.
 */
val BannerContent: @Composable (NavBackStackEntry) -> Unit = {
    ClaimRewardsScreen()
}
