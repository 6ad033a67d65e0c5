/*
 * Shows the report-a-problem bottom sheet and routes its two buttons to the shake-to-report view
 * model. ReportProblemRoute gets that view model through Koin and hands plain callbacks to
 * ReportProblemModal, which never touches view-model types.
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
 * By default this takes the Koin view model bound under the shake-to-report qualifier, and each
 * button just dispatches a SupportEvent to it.
 */
@Composable
fun ReportProblemRoute(
    viewModel: LocalStateViewModel<ShakeToReportUiState> = koinViewModel(qualifier = named("shake-to-report")),
) {
    ReportProblemModal(
        onRetry = { viewModel.dispatch(SupportEvent.Retry) },
        onDismiss = { viewModel.dispatch(SupportEvent.Dismiss) },
    )
}

@Composable
fun ReportProblemModal(
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The primary button dismisses and the secondary button retries, so the labels must stay
    // paired with these handlers.
    BottomInfoModal(
        iconComposable = FeedbackIconComposables.feedbackIcon,
        title =
            TextSource.TextResource(
                R.string.Bottom_Modal_Report_A_Problem_Title,
            ),
        description =
            TextSource.TextResource(
                R.string.Bottom_Modal_Report_A_Problem_Subtitle,
            ),
        primaryButtonLabel =
            TextSource.TextResource(
                R.string.Bottom_Modal_Report_A_Problem_Top_Button_Title,
            ),
        onPrimaryClick = onDismiss,
        secondaryButtonLabel =
            TextSource.TextResource(
                R.string.Bottom_Modal_Report_A_Problem_Bottom_Button_Title,
            ),
        onSecondaryClick = onRetry,
    )
}
