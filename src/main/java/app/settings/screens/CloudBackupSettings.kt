/*
 * Shows a bottom modal that asks whether to delete the cloud backup and sends the modal's two
 * buttons to a settings store. The screen function gets the store from Koin under the
 * "home/settings" qualifier. It passes dispatching lambdas to the dialog, which only builds the
 * texts and lays out the modal.
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.state2.AppState
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R

object CloudBackupSettings {

@Composable
fun CloudBackupScreen(store: BaseViewStore<SettingsState, in AppState> = org.koin.androidx.compose.koinViewModel<BaseViewStore<SettingsState, in AppState>>(qualifier = org.koin.core.qualifier.named("home/settings")) ) {
    // Delete dispatches NavigationAction.GoToImport first and then SettingsEvent.Back, both to the
    // same store. Cancel only sends SettingsEvent.Dismiss.
    DeleteCloudBackupDialog(
        onDelete = {
            store.dispatch(NavigationAction.GoToImport)
            store.dispatch(SettingsEvent.Back)
        },
        onCancel = {
            store.dispatch(SettingsEvent.Dismiss)
        },
    )
}
/**
 * Puts the Delete label and onDelete in the modal's secondary slot, and the Cancel label and
 * onCancel in the tertiary slot; no primary button is passed. Both callbacks default to doing
 * nothing, so the dialog can be shown without a store.
 */
@Composable
fun DeleteCloudBackupDialog(onCancel: () -> Unit = { Unit }, onDelete: () -> Unit = { Unit }) {
    val title = TextSource.TextResource(R.string.Settings_Drawer_Cloud_Backup_Heading)
    val description = TextSource.TextResource(R.string.Settings_Drawer_Cloud_Backup_Subtext)
    val primaryButtonLabel = TextSource.TextResource(R.string.Settings_Drawer_Cloud_Backup_Button_Delete)
    val secondaryButtonLabel = TextSource.TextResource(R.string.Settings_Drawer_Cloud_Backup_Button_Cancel)
    BottomInfoModal(iconComposable = SettingsComposables.warningIconComposable, title = title, description = description, secondaryButtonLabel = primaryButtonLabel, onSecondaryClick = onDelete, tertiaryButtonLabel = secondaryButtonLabel, onTertiaryClick = onCancel)
}
}
