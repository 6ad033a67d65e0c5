package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.grant.details.GrantDetailsScreen

object GrantIdAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Throws if p1 carries no arguments bundle. A missing GRANT_ID becomes an empty id.
        val grantId = p1.arguments!!.getString("GRANT_ID") ?: ""
        // Compiled composable call: modifier, composer, changed flags, default mask
        GrantDetailsScreen(grantId, null, p2, 0, 2)
    }

}
