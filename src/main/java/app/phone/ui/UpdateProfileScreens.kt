/*
 * Shows the SMS-entry error modal with a single button. UpdateProfileScreen gets the
 * "update-profile" store from Koin and dispatches navigation to explore when the button is
 * pressed, while EnterSmsDialog only renders the modal with the primary error icon.
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.phone.flow.ScreenState
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun UpdateProfileScreen(
    store: BaseViewStore<ScreenState, in AppState> = koinViewModel(qualifier = named("update-profile")),
    ) {
    EnterSmsDialog(
        onConfirm = {
            store.dispatch(NavigationAction.GoToExplore)
        }
    )
}

/**
 * onConfirm defaults to an empty lambda, so if it is left out the button does nothing.
 */
@Composable
fun EnterSmsDialog(
    onConfirm: () -> Unit = { },
) {
    BottomInfoModal(
        icon = ErrorIconPrimaryContent,
        headerText = TextSource.TextResource(R.string.Settings_Drawer_Enter_SMS_Headline),
        bodyText = TextSource.TextResource(R.string.Settings_Drawer_Enter_SMS_Subtext),
        primaryButtonText = TextSource.TextResource(R.string.Settings_Change_Phone_Number_Error_Button_Label),
        primaryButtonCallback = onConfirm
    )
}
