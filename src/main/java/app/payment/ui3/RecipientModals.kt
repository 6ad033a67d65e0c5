package app.payment.ui3

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.recipients.RecipientSelectionViewState
import app.send.state.SendAction
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.IconColors
import app.ui.components2.TextSource
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/*
 * The external-address warning the modal map opens from recipient selection (the private-account
 * notice is in PrivateAccountScreenSource.kt). Each button hands its action to the
 * recipient-selection store and then closes the modal.
 */

/** The warning shown before sending to a wallet outside the app's network. */
@Composable
fun recipientSelectionScreen(
    viewModel: LocalStateViewModel<RecipientSelectionViewState> = koinViewModel(qualifier = named("payment/recipient-selection")),
) {
    externalAddressModal(
        onButtonClick = {
            viewModel.dispatch(SendAction.ExternalAddressModal.TopButtonClicked)
            viewModel.dispatch(NavigationAction.Back)
        },
        onSecondaryClick = {
            viewModel.dispatch(SendAction.ExternalAddressModal.SecondaryButtonClicked)
            viewModel.dispatch(NavigationAction.Back)
        },
    )
}

@Composable
@Suppress("UNUSED_PARAMETER") // the warning shows one button; the secondary action is never offered
fun externalAddressModal(onButtonClick: () -> Unit = {}, onSecondaryClick: () -> Unit = {}) {
    BottomInfoModal(
        iconComposable = { ModalIcon(IconColors.Logo.colors, R.drawable.optimism_logo) },
        title = TextSource.Resource(R.string.P2P_Optimism_External_Address_Bottom_Modal_Title),
        description = TextSource.Resource(R.string.P2P_Optimism_External_Address_Bottom_Modal_Subtitle),
        primaryButtonLabel = TextSource.Resource(R.string.P2P_Optimism_External_Address_Bottom_Modal_Top_Button_Title),
        onPrimaryClick = onButtonClick,
    )
}

/** A modal's tinted icon with the 32 dp gap after it. */
@Composable
private fun ModalIcon(colors: IconColors, @DrawableRes iconRes: Int) {
    TintedIcon(colors, iconRes)
    spacerWidth(32)
}
