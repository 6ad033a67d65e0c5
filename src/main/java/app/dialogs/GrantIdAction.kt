/*
 * Shows the grant details screen for the GRANT_ID route argument, with an empty id when that key
 * is absent.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.grant.details.GrantDetailsScreen

object GrantIdAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        val grantId = p1.arguments!!.getString("GRANT_ID") ?: ""
        GrantDetailsScreen(grantId)
    }

}
