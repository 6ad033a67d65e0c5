/*
 * The invoke operator calls ReportSubmittedRoute when shared(entry) is called, reading no
 * arguments from the entry.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feedback.ReportSubmittedRoute

class ShowSheetE {
    companion object { val shared = ShowSheetE() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ReportSubmittedRoute()
    }
}
