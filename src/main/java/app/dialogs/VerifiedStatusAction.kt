/*
 * Turns the IS_VERIFIED route argument into a Boolean and opens the reservations bottom modal with
 * it.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.priretia.ReservationsBottomModalWithViewModel

object VerifiedStatusAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        // Only "true", in any letter case, gives true. Other text or a missing key gives false.
        val isVerified = p1.arguments!!.getString("IS_VERIFIED")?.toBoolean() ?: false
        ReservationsBottomModalWithViewModel(isVerified)
    }

}
