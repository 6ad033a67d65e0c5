package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.activity.ActivityDetailsScreen

object ActivityIdAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Throws if p1 has no arguments bundle. A missing ACTIVITY_ID becomes an empty id.
        val activityId = p1.arguments!!.getString("ACTIVITY_ID") ?: ""
        // Compiled composable call: modifier, composer, changed flags, default mask
        ActivityDetailsScreen(activityId, null, p2, 0, 2)
    }

}
