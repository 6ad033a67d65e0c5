/*
 * Shows the sheet confirming that an account was restored and links its single button to the
 * onboarding account-picker view store. The route resolves that store from Koin under a named
 * qualifier, and dismissing the sheet dispatches the confirmation action to it.
 */
package app.restore

import androidx.compose.runtime.Composable
import app.state2.AppState
import accountrecovery.RecoveryAction
import accountrecovery.AccountPickerState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun AccountPickerRoute(
    viewModel: BaseViewStore<AccountPickerState, AppState> =
        koinViewModel(qualifier = named("onboarding/account-picker")),
) {
    // Pressing the sheet's button is the only path here that dispatches Confirmed to the store.
    RestoredAccountSheet(
        onDismiss = { viewModel.dispatch(RecoveryAction.AccountAction.Confirmed) },
    )
}

@Composable
fun RestoredAccountSheet(
    onDismiss: () -> Unit = {},
) {
    // The modal is fixed to a success icon plus headline and button string resources, and its
    // button click calls onDismiss.
    BottomInfoModal(
        iconRes = R.drawable.ic_bottom_modal_success,
        headline = TextSource.TextResource(R.string.Restore_Restored_Account_Drawer_Headline),
        buttonText = TextSource.TextResource(R.string.Restore_Restored_Account_Drawer_Button),
        onButtonClick = onDismiss,
    )
}
