/*
 * Passes the MAX_NUMBER_OF_ACTIVE_AIRDROPS route argument to the enroll limit screen. The value
 * stays a string and is empty when the key is missing.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.airdrop2.EnrollLimitScreen

object MaxActiveAirdropsAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        val maxAirdrops = p1.arguments!!.getString("MAX_NUMBER_OF_ACTIVE_AIRDROPS") ?: ""
        EnrollLimitScreen(maxAirdrops)
    }

}
