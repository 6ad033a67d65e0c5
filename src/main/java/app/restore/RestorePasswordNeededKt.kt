/*
 * Shows a bottom modal saying a password is needed to restore a cloud backup. The screen takes its
 * store from Koin under the "onboarding/enter-cloud-backup-password" qualifier and turns a button
 * tap into RecoveryAction.PasswordAction.OTPSent. The drawer only renders and defaults to a no-op
 * callback.
 */
package app.restore

import accountrecovery.RecoveryAction
import accountrecovery.RestoreCloudBackupState
import androidx.compose.runtime.Composable
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun RestorePasswordNeededScreen(
    store: BaseViewStore<RestoreCloudBackupState, AppState> =
        koinViewModel(qualifier = named("onboarding/enter-cloud-backup-password"))
) {
    // Only dispatch is used; the store's state is never read.
    RestorePasswordNeededDrawer(onAction = { store.dispatch(RecoveryAction.PasswordAction.OTPSent) })
}

@Composable
fun RestorePasswordNeededDrawer(onAction: () -> Unit = {}) {
    // All three texts are plain resource IDs, so no string is built here.
    BottomInfoModal(
        iconId = R.drawable.ic_bottom_modal_error,
        headline = TextSource.TextResource(R.string.Restore_Password_Needed_Drawer_Headline),
        subTextResource = TextSource.TextResource(R.string.Restore_Password_Needed_Drawer_Subtext),
        actionTextResource =
            TextSource.TextResource(R.string.Restore_Password_Needed_Drawer_Button_log_out),
        onActionClick = onAction,
    )
}
