package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.airdrop2.EnrollLimitScreen

object MaxActiveAirdropsAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // The limit is passed on as text, unparsed. A missing key gives an empty string, and a
        // missing bundle throws.
        val maxAirdrops = p1.arguments!!.getString("MAX_NUMBER_OF_ACTIVE_AIRDROPS") ?: ""
        // Compiled composable call: modifier, composer, changed flags, default mask
        EnrollLimitScreen(maxAirdrops, null, p2, 0, 2)
    }

}
