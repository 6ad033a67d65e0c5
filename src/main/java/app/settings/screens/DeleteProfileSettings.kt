/*
 * Shows the disclaimer modal that comes before deleting a profile and connects its buttons to a
 * RecoveryViewModel. The screen gets the view model from Koin under the DeleteProfileDisclaimer
 * modal path. It passes dispatching lambdas to the dialog, which only assembles the texts and the
 * icon.
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.navigation4.ModalPath
import app.settings2.ProfileDeleteAction
import app.store.RecoveryViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.ui.compose2.ColorTokens
import com.lanbetor.R

object DeleteProfileSettings {

@Composable
fun DeleteProfileScreen(viewModel: RecoveryViewModel = org.koin.androidx.compose.koinViewModel<RecoveryViewModel>(qualifier = org.koin.core.qualifier.named(ModalPath.DeleteProfileDisclaimer.INSTANCE.path)) ) {
    // The tertiary action dispatches NavigationAction.GoToImport, and the primary action
    // requests the deletion (ProfileDeleteAction.Requested).
    DeleteProfileDialog(
        onTertiary = {
            viewModel.dispatch(NavigationAction.GoToImport)
        },
        onPrimary = {
            viewModel.dispatch(ProfileDeleteAction.Requested)
        },
    )
}
/**
 * Uses the modal's primary and tertiary slots, leaves the secondary one unset, and colors the
 * description with ColorTokens.disclaimerText. Both callbacks default to no-ops, so the dialog can
 * be shown without a view model.
 */
@Composable
fun DeleteProfileDialog(onTertiary: () -> Unit = { Unit }, onPrimary: () -> Unit = { Unit }) {
    val title = TextSource.TextResource(R.string.Settings_Delete_Profile_Disclaimer_Modal_Title)
    val description = TextSource.TextResource(R.string.Settings_Delete_Profile_Disclaimer_Modal_Subtitle)
    val primaryButtonLabel = TextSource.TextResource(R.string.Settings_Delete_Profile_Disclaimer_Modal_Primary_Button_Label)
    // The value named secondaryButtonLabel holds the tertiary button's text and is passed as
    // tertiaryButtonLabel.
    val secondaryButtonLabel = TextSource.TextResource(R.string.Settings_Delete_Profile_Disclaimer_Modal_Tertiary_Button_Label)
    BottomInfoModal(iconComposable = DeleteProfileIcon.icon, title = title, description = description, descriptionColor = ColorTokens.disclaimerText, primaryButtonLabel = primaryButtonLabel, onPrimaryClick = onPrimary, tertiaryButtonLabel = secondaryButtonLabel, onTertiaryClick = onTertiary)
}
}
