/*
 * Shows the activity details screen for the ACTIVITY_ID route argument, with an empty id when that
 * key is absent.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.activity.ActivityDetailsScreen

object ActivityIdAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        // Arguments must be non-null here, or the `!!` throws.
        val activityId = p1.arguments!!.getString("ACTIVITY_ID") ?: ""
        ActivityDetailsScreen(activityId)
    }

}
