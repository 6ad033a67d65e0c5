/*
 * The shared instance, called as shared(entry) from a composable, calls ReportProblemRoute without
 * reading entry arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feedback.ReportProblemRoute

class ShowSheetI {
    companion object { val shared = ShowSheetI() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ReportProblemRoute()
    }
}
