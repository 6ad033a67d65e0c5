/*
 * Shows the report-submitted confirmation bottom sheet, whose single button dispatches Confirm to
 * the shake-to-report view model. ReportSubmittedRoute gets the view model through Koin and passes
 * a callback to ReportSubmittedModal.
 */
package app.feedback

import androidx.compose.runtime.Composable
import app.support.model.ShakeToReportUiState
import app.store.LocalStateViewModel
import app.support2.SupportEvent
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * This uses the same Koin qualifier as ReportProblemRoute, so both sheets dispatch to the view
 * model bound under shake-to-report.
 */
@Composable
fun ReportSubmittedRoute(
    viewModel: LocalStateViewModel<ShakeToReportUiState> = koinViewModel(qualifier = named("shake-to-report")),
) {
    ReportSubmittedModal(
        onConfirm = { viewModel.dispatch(SupportEvent.Confirm) },
    )
}

/**
 * It takes only a callback, so it renders without any view model.
 */
@Composable
fun ReportSubmittedModal(onConfirm: () -> Unit) {
    BottomInfoModal(
        iconComposable = CheckmarkIconComposables.checkmarkIcon,
        title =
            TextSource.TextResource(
                R.string.Bottom_Modal_Report_Submitted_Title,
            ),
        description =
            TextSource.TextResource(
                R.string.Bottom_Modal_Report_Submitted_Subtitle,
            ),
        primaryButtonLabel =
            TextSource.TextResource(
                R.string.Bottom_Modal_Report_Submitted_Button_Title,
            ),
        onPrimaryClick = onConfirm,
    )
}
