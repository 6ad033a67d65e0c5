package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.priretia.ReservationsBottomModalWithViewModel

/**
 * Shows the reservations modal, passing the IS_VERIFIED route argument as a flag.
 */
object VerifiedStatusAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // A missing key, or any text other than "true" in any case, gives false.
        val isVerified = p1.arguments!!.getString("IS_VERIFIED")?.toBoolean() ?: false
        // Compiled composable call: modifier, composer, changed flags, default mask
        ReservationsBottomModalWithViewModel(isVerified, null, p2, 0, 2)
    }

}
