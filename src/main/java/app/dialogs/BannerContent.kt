package app.dialogs

import androidx.compose.runtime.Composable
import app.banner.ClaimRewardsScreen
import b5.g_2

/**
 * The g_2 entry is unused here; ClaimRewardsScreen needs no arguments.
 */
val BannerContent: @Composable (g_2) -> Unit = {
    ClaimRewardsScreen()
}
