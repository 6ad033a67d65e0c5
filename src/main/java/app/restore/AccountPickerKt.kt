/*
 * Shows a bottom modal saying a backup cannot be found, with one button. The screen takes its
 * store from Koin under the "onboarding/account-picker" qualifier and turns a button tap into
 * NavigationAction.GoToImport. The drawer only renders, and its default no-op callback lets it be
 * shown without a store.
 */
package app.restore

import accountrecovery.AccountPickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.backup.flow.NavigationAction
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun AccountPickerScreen(
    store: BaseViewStore<out AccountPickerState, AppState> =
        koinViewModel(qualifier = named("onboarding/account-picker"))
) {
    // The store's state is never read here; the screen only dispatches.
    CannotFindBackupDrawer(onAction = { store.dispatch(NavigationAction.GoToImport) })
}

@Composable
fun CannotFindBackupDrawer(onAction: () -> Unit = {}) {

    // Subtext is shown as a single bullet point
    val subtextResource =
        "\u2022 " + stringResource(R.string.Restore_Cannot_Find_Backup_Drawer_Subtext01)

    // The headline and button are passed as resource IDs, but the subtext is passed as finished
    // text because it is built by joining strings above.
    BottomInfoModal(
        iconId = R.drawable.ic_cloud_disabled,
        headline = TextSource.TextResource(R.string.Restore_Cannot_Find_Backup_Drawer_Headline),
        subTextResource =
            TextSource.Text(subtextResource, 5),
        actionTextResource =
            TextSource.TextResource(R.string.Restore_Cannot_Find_Backup_Drawer_Button),
        onActionClick = onAction,
    )
}
