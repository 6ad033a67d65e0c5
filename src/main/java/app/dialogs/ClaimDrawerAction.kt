package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.orb.verification2.ClaimDrawerScreen

/**
 * Renders the claim drawer screen and never reads p1's arguments.
 */
object ClaimDrawerAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        ClaimDrawerScreen(null, p2, 0, 1)
    }

}
