package app.dialogs

import androidx.compose.runtime.Composable
import app.airdrop2.AirdropRewardPendingScreen
import b5.g_2

/**
 * Throws when c is null; a missing AIRDROP_ID is passed as an empty string.
 */
val AirdropStatusContent: @Composable (g_2) -> Unit = {
    // the entry's navigation arguments
    val args = it.c!!
    AirdropRewardPendingScreen(
        airdropId = args.getString("AIRDROP_ID") ?: ""
    )
}
