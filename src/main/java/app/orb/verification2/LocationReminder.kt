/*
 * Shows a location reminder bottom modal whose single button dispatches ScreenEvent.ScreenResume
 * to the recovery view model. The screen wrapper resolves that view model through Koin and passes
 * a callback to the modal.
 */
package app.orb.verification2

import androidx.compose.runtime.Composable
import app.orb.verification.ScreenEvent
import app.store.RecoveryViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun LocationReminderScreen(
    viewModel: RecoveryViewModel = koinViewModel()
) {
    LocationReminderModal(
        onConfirm = { viewModel.dispatch(ScreenEvent.ScreenResume) }
    )
}

/**
 * Stateless: it only maps string resources onto the shared modal, and the caller decides what
 * confirming does.
 */
@Composable
fun LocationReminderModal(
    onConfirm: () -> Unit
) {
    BottomInfoModal(
        headline = TextSource.TextResource(R.string.Location_Reminder_Modal_Title),
        bodyText = TextSource.TextResource(R.string.Location_Reminder_Modal_Description),
        actionButtonLabel = TextSource.TextResource(R.string.Location_Reminder_Modal_Button_Label),
        onActionButtonClick = onConfirm
    )
}
