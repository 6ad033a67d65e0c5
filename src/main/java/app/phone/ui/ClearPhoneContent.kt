/*
 * Shows a bottom modal reporting that clearing the phone number failed, with an error icon, a
 * headline, a subtext and one button. showClearPhone takes the update-profile store from Koin and
 * makes that button dispatch a move to Explore. showClearFailureDialog only lays out the modal
 * around whatever dismiss callback it is given.
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import app.phone.flow.ProfileState2
import app.state2.AppState
import app.store.BaseViewStore
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * A caller may omit the store; Koin then resolves the one registered under the update-profile
 * qualifier.
 */
@Composable
fun showClearPhone(
    viewModel: BaseViewStore<ProfileState2, in AppState> = koinViewModel(
        qualifier = named("update-profile"),
    ),
) {
    showClearFailureDialog(onDismiss = {
        viewModel.dispatch(app.backup.flow.NavigationAction.GoToExplore)
    })
}

/**
 * With the empty default, the button closes nothing and dispatches nothing.
 */
@Composable
fun showClearFailureDialog(onDismiss: () -> Unit = {}) {
    app.ui.components2.BottomInfoModal(
        secondaryContent = { ErrorIconSecondaryContent() },
        headline = app.ui.components2.TextSource.TextResource(R.string.Settings_Drawer_Phone_Number_Clear_Phone_Failure_Headline),
        subtext = app.ui.components2.TextSource.TextResource(R.string.Settings_Drawer_Phone_Number_Clear_Phone_Failure_Subtext),
        primaryButtonText = app.ui.components2.TextSource.TextResource(R.string.Settings_Delete_Phone_Number_Error_Modal_Button_Label),
        onPrimaryButtonClick = onDismiss,
    )
}
