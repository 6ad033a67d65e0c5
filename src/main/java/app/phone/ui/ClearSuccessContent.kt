/*
 * Shows a bottom modal confirming that the phone number was cleared, with a checkmark icon, a
 * headline, a subtext and one button. showClearSuccess wires that button to dispatch a move to
 * Explore through the Koin-provided update-profile store. showClearSuccessDialog only draws the
 * modal around the callback it receives.
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import app.phone.flow.ProfileState2
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Koin supplies the default store under the update-profile qualifier when the caller passes none.
 */
@Composable
fun showClearSuccess(
    viewModel: BaseViewStore<ProfileState2, in AppState> = koinViewModel(
        qualifier = named("update-profile"),
    ),
) {
    showClearSuccessDialog(onDismiss = {
        viewModel.dispatch(app.backup.flow.NavigationAction.GoToExplore)
    })
}

/**
 * Without an onDismiss, pressing the button has no effect.
 */
@Composable
fun showClearSuccessDialog(onDismiss: () -> Unit = {}) {
    BottomInfoModal(
        secondaryContent = { CheckmarkIconContent() },
        headline = app.ui.components2.TextSource.TextResource(R.string.Settings_Drawer_Phone_Number_Clear_Phone_Success_Headline),
        subtext = app.ui.components2.TextSource.TextResource(R.string.Settings_Drawer_Phone_Number_Clear_Phone_Success_Subtext),
        primaryButtonText = app.ui.components2.TextSource.TextResource(R.string.Settings_Delete_Phone_Number_Success_Modal_Button_Label),
        onPrimaryButtonClick = onDismiss,
    )
}
