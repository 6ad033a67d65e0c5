package app.payment.ui3

import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.recipients.RecipientSelectionViewState
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.IconColors
import app.ui.components2.TextSource
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The private-account modal in source form (RecipientModals.kt holds the external-address one), as the dialog map (app/dialogs/ShowSheetO) calls it:
 * it shares the recipient selection's view model (same Koin qualifier), and its one button goes
 * back.
 */
@Composable
fun privateAccountScreen(
    viewModel: LocalStateViewModel<RecipientSelectionViewState> =
        koinViewModel(qualifier = named("payment/recipient-selection")),
) {
    privateAccountModal(onButtonClick = { viewModel.dispatch(NavigationAction.Back) })
}

/** The lock icon, a title, a subtitle and one button. */
@Composable
fun privateAccountModal(onButtonClick: () -> Unit = {}) {
    BottomInfoModal(
        iconComposable = {
            TintedIcon(IconColors.Lock.colors, R.drawable.ic_lock_filled)
            spacerWidth(32)
        },
        title = TextSource.Resource(R.string.P2P_Private_Account_Modal_Title),
        description = TextSource.Resource(R.string.P2P_Private_Account_Modal_Subtitle),
        primaryButtonLabel = TextSource.Resource(R.string.P2P_Private_Account_Modal_Button_Title),
        onPrimaryClick = onButtonClick,
    )
}
