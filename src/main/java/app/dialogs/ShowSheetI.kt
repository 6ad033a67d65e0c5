package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import feedback.ReportProblemRoute

class ShowSheetI {
    companion object { val shared = ShowSheetI() }
    @Composable
    operator fun invoke(entry: g_2) {
        ReportProblemRoute()
    }
}
