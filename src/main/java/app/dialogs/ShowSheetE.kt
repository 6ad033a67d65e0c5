package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import feedback.ReportSubmittedRoute

class ShowSheetE {
    companion object { val shared = ShowSheetE() }
    @Composable
    operator fun invoke(entry: g_2) {
        ReportSubmittedRoute()
    }
}
