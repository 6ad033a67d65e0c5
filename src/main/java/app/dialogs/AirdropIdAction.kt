/*
 * Shows the airdrops route, imported as AirdropScreen, for the AIRDROP_ID route argument, with an
 * empty id when absent.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.airdrop2.AirdropsRoute as AirdropScreen

object AirdropIdAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        val airdropId = p1.arguments!!.getString("AIRDROP_ID") ?: ""
        AirdropScreen(airdropId)
    }

}
