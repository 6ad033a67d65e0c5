/*
 * Shows a skip-verification modal while a phone number is being connected. showConnectPhone reads
 * the update-profile store's state and builds a masked number from the selected country and the
 * typed input. Its primary button dispatches a move to Import. Its secondary button dispatches
 * PhoneNumberSkipped with that number. showSkipDialog only lays out the warning icon, the texts
 * and both buttons.
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.phone.flow.ProfileState2
import app.profile.model.PhoneNumber
import app.state2.AppState
import app.store.BaseViewStore
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun showConnectPhone(
    viewModel: BaseViewStore<ProfileState2, in AppState> = koinViewModel(
        qualifier = named("update-profile"),
    ),
) {
    // collectAsState subscribes to the store's state, so any change recomposes this function and
    // rebuilds the number below.
    val state = viewModel.stateHolder.collectAsState().value
    // The onSkip lambda captures this value, so it carries the country and input from the latest
    // composition.
    val phoneNumberToConfirm = PhoneNumber.Masked(state.selectedCountry, state.phoneNumberInput.value)

    showSkipDialog(
        onVerify = {
            viewModel.dispatch(app.backup.flow.NavigationAction.GoToImport)
        },
        onSkip = {
            viewModel.dispatch(app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberSkipped(phoneNumberToConfirm))
        },
    )
}

/**
 * Both callbacks default to no-ops, so either button can be left unwired.
 */
@Composable
fun showSkipDialog(
    onVerify: () -> Unit = {},
    onSkip: () -> Unit = {},
) {
    app.ui.components2.BottomInfoModal(
        secondaryContent = { WarningIconWithSpacerSecondaryContent() },
        headline = app.ui.components2.TextSource.TextResource(R.string.Onboarding_Drawer_Connect_Number_Skip_Headline),
        subtext = app.ui.components2.TextSource.TextResource(R.string.Onboarding_Drawer_Connect_Number_Skip_Subtext),
        primaryButtonText = app.ui.components2.TextSource.TextResource(R.string.Onboarding_Drawer_No_Backup_Button_Verify_Phone_Number),
        onPrimaryButtonClick = onVerify,
        secondaryButtonText = app.ui.components2.TextSource.TextResource(R.string.Onboarding_Drawer_No_Backup_Button_No_Phone_Number),
        onSecondaryButtonClick = onSkip,
    )
}
