/*
 * Links the no-backup warning drawer to the cloud backup store. SetupPassword gets a store from
 * Koin and passes callbacks that dispatch to it into BackupDrawer. BackupDrawer fills
 * BottomInfoModal with the shared warning icon and string resources.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import app.cloudbackup.password.CloudBackupAction
import app.cloudbackup.password.CloudBackupState
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun SetupPassword(
    store: BaseViewStore<CloudBackupState, in AppState> = koinViewModel(
        qualifier = named("setup-password"),
    ),
) {
    // Each button only dispatches one CloudBackupAction to the store.
    BackupDrawer(
        onBackupAccount = { store.dispatch(CloudBackupAction.Cancel) },
        onNoBackup = { store.dispatch(CloudBackupAction.Retry) },
    )
}

@Composable
fun BackupDrawer(
    onBackupAccount: () -> Unit = {},
    onNoBackup: () -> Unit = {},
) {
    BottomInfoModal(
        icon = warningIconContent,
        headline = TextSource.TextResource(R.string.Onboarding_Drawer_No_Backup_Headline),
        body = TextSource.TextResource(R.string.Onboarding_Drawer_No_Backup_Subtext),
        confirmButtonText = TextSource.TextResource(R.string.Onboarding_Drawer_No_Backup_Button_Backup_Account),
        onConfirm = onBackupAccount,
        cancelButtonText = TextSource.TextResource(R.string.Onboarding_Drawer_No_Backup_Button_No_Backup),
        onCancel = onNoBackup,
    )
}
