/*
 * Throws if the entry has no arguments bundle; otherwise passes AIRDROP_ID, or an empty string
 * when absent, to AirdropDetailsRoute.
 */
package app.dialogs

import app.airdrop2.AirdropDetailsRoute
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val AirdropSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    val arguments = it.arguments!!
    AirdropDetailsRoute(arguments.getString("AIRDROP_ID").orEmpty())
}
