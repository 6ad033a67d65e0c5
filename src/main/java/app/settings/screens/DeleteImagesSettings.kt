/*
 * Shows a confirmation modal for deleting images, driven by a view model that holds
 * DeleteImagesState. The screen reads that state and maps its deleting flag onto the modal.
 * Confirm and dismiss each become a dispatch on the same view model.
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.backup.flow.NavigationAction
import app.navigation4.ModalPath
import app.settings2.SettingsEvent
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import settings.state.DeleteImagesState

object DeleteImagesSettings {

/**
 * The view model is looked up through Koin with the DeleteImages modal path as its qualifier, so
 * it must be registered under that name.
 */
@Composable
fun DeleteImagesScreen(viewModel: LocalStateViewModel<DeleteImagesState> = org.koin.androidx.compose.koinViewModel<LocalStateViewModel<DeleteImagesState>>(qualifier = org.koin.core.qualifier.named(ModalPath.DeleteImages.INSTANCE.path)) ) {
    // collectAsState recomposes the screen on each new state, so the flag passed as isSubmitting
    // follows the view model while deletion runs.
    val state by viewModel.stateFlow.collectAsState()
    val isDeleting = state.isDeleting
    DeleteImagesDialog(
        deleting = isDeleting,
        onDismiss = {
            viewModel.dispatch(NavigationAction.GoToImport)
        },
        onConfirm = {
            viewModel.dispatch(SettingsEvent.Verify)
        },
    )
}
@Composable
fun DeleteImagesDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, deleting: Boolean) {
    val areYouSure = TextSource.TextResource(R.string.Settings_Delete_Images_Title)
    val description = TextSource.TextResource(R.string.Settings_Delete_Images_Subtitle)
    val buttonLabel = TextSource.TextResource(R.string.Settings_Delete_Images_Button_Label)
    BottomInfoModal(iconComposable = DeleteImagesIcon.icon, title = areYouSure, description = description, onPrimaryClick = onConfirm, primaryButtonLabel = buttonLabel, onDismiss = onDismiss, isSubmitting = deleting)
}
}
