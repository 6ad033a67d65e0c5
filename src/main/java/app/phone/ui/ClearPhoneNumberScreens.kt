/*
 * Shows the clear-phone-number bottom modal and connects its two buttons to store actions.
 * ClearPhoneNumberScreen gets the "update-profile" store from Koin and passes callbacks that
 * dispatch to it, while ClearPhoneNumberDialog only renders the modal.
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.ScreenState
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun ClearPhoneNumberScreen(
    store: BaseViewStore<ScreenState, in AppState> = koinViewModel(qualifier = named("update-profile")),
) {
    // Back dispatches navigation to the import flow, and delete dispatches a reset of the
    // phone-number country.
    ClearPhoneNumberDialog(onBack = {
        store.dispatch(NavigationAction.GoToImport)
    }, onDeletePhone = {
        store.dispatch(PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberCountryReset)
    })
}

/**
 * Both defaults are empty objects, so a button whose callback is left out does nothing.
 */
@Composable
fun ClearPhoneNumberDialog(
    onBack: () -> Unit = DefaultDismissAction,
    onDeletePhone: () -> Unit = DefaultBackAction,
) {
    // Delete is the primary button and back the secondary one, and each calls the matching
    // callback.
    BottomInfoModal(
        icon = WarningIconContent,
        headerText = TextSource.TextResource(R.string.Settings_Drawer_Phone_Number_Clear_Phone_Headline),
        bodyText = TextSource.TextResource(R.string.Settings_Drawer_Phone_Number_Clear_Phone_Subtext),
        primaryButtonText = TextSource.TextResource(R.string.Settings_Drawer_Phone_Number_Clear_Phone_Button_delete_phone),
        primaryButtonCallback = onDeletePhone,
        secondaryButtonText = TextSource.TextResource(R.string.Settings_Drawer_Phone_Number_Clear_Phone_Button_Back),
        secondaryButtonCallback = onBack
    )
}
