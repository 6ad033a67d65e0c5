package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.priretia.SwapTokenDisabledModalWithViewModel

/**
 * Shows the swap-disabled modal and reads nothing from p1's arguments.
 */
object SwapTokenDisabledAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Compiled composable call: modifier, composer, changed flags, default mask
        SwapTokenDisabledModalWithViewModel(null, p2, 0, 1)
    }

}
