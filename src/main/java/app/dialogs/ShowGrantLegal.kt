package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.grant.reservation.GrantReservationScreen

class ShowGrantLegal {
    companion object { val shared = ShowGrantLegal() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // This reads the same GRANT_ID and SHOW_LEGAL keys as ShowGrantDialog. entry.arguments must be
        // non-null. "TRUE" also counts as true.
        GrantReservationScreen(
            grantId = entry.arguments!!.getString("GRANT_ID") ?: "",
            showLegal = entry.arguments!!.getString("SHOW_LEGAL")?.toBoolean() ?: false
        )
    }
}
