/*
 * Throws if the entry has no arguments bundle; otherwise passes AIRDROP_ID, or an empty string
 * when absent, to AirdropRewardScreen.
 */
package app.dialogs

import talsaria.AirdropRewardScreen
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val AirdropIdHandler: @Composable (NavBackStackEntry) -> Unit = {
    val arguments = it.arguments!!
    AirdropRewardScreen(arguments.getString("AIRDROP_ID").orEmpty())
}
