package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.airdrop2.AirdropRewardPendingScreen

/**
 * Throws when arguments is null; a missing AIRDROP_ID is passed as an empty string.
 */
val AirdropStatusContent: @Composable (NavBackStackEntry) -> Unit = {
    // the entry's navigation arguments
    val args = it.arguments!!
    AirdropRewardPendingScreen(
        airdropId = args.getString("AIRDROP_ID") ?: ""
    )
}
