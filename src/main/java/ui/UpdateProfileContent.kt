package ui

import androidx.compose.runtime.Composable
import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.ScreenState
import app.phone.ui.WarningIconWithSpacerContent
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The edit-number modal in source form, as the dialog map (app/dialogs/RestoreOldFlagHandler)
 * calls it with the RESTORE_OLD route flag. Its store is the "update-profile" view store of the
 * phone screens. Continue confirms the code step; the second button (labelled "restore old" when
 * [restoreOld] is set, else "cancel") dismisses it.
 */
@Composable
fun UpdateProfileContent(
    restoreOld: Boolean,
    store: BaseViewStore<ScreenState, in AppState> = koinViewModel(qualifier = named("update-profile")),
) {
    BottomInfoModal(
        iconComposable = WarningIconWithSpacerContent,
        title = TextSource.Resource(R.string.Settings_Drawer_Edit_number_Headline),
        description = TextSource.Resource(R.string.Settings_Drawer_Edit_number_Subtext),
        primaryButtonLabel = TextSource.Resource(R.string.Settings_Drawer_Edit_number_Button_continue),
        onPrimaryClick = {
            store.dispatch(PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeContinued)
        },
        secondaryButtonLabel = TextSource.Resource(
            if (restoreOld) R.string.Settings_Drawer_Edit_number_Button_restore_old
            else R.string.Settings_Drawer_Edit_number_Button_cancel
        ),
        onSecondaryClick = {
            store.dispatch(PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeDismissed)
        },
    )
}
