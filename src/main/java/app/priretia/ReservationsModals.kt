package app.priretia

import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import ui.viewstate.WalletTabViewState

/*
 * The two wallet-tab modals of the modal map (app/dialogs VerifiedStatusAction and
 * SwapTokenDisabledAction). Both hand their buttons' navigation to the wallet tab's store, which
 * opens them.
 */

/**
 * Explains the reserved amount on the wallet card. A verified user only closes it; an unverified
 * one is offered verification first.
 */
@Composable
fun ReservationsBottomModalWithViewModel(
    isVerified: Boolean,
    viewModel: LocalStateViewModel<WalletTabViewState> = koinViewModel(qualifier = named("home/wallet-tab")),
) {
    ReservationsBottomModal(
        isVerified = isVerified,
        onVerifyClick = { viewModel.dispatch(NavigationAction.GoToVerification) },
        onCloseClick = { viewModel.dispatch(NavigationAction.Back) },
    )
}

@Composable
fun ReservationsBottomModal(isVerified: Boolean, onVerifyClick: () -> Unit = {}, onCloseClick: () -> Unit = {}) {
    val close = TextSource.Resource(R.string.Lanbetor_Reserved_Amount_Modal_Close_Button)
    BottomInfoModal(
        iconRes = R.drawable.ic_bottom_modal_success,
        title = TextSource.Resource(R.string.Lanbetor_Reserved_Amount_Modal_Title),
        description = TextSource.Resource(
            if (isVerified) R.string.Lanbetor_Reserved_Amount_Modal_Verified_Subtitle
            else R.string.Lanbetor_Reserved_Amount_Modal_Not_Verified_Subtitle
        ),
        primaryButtonLabel = if (isVerified) close else TextSource.Resource(R.string.Lanbetor_Reserved_Amount_Modal_Verify_Button),
        onPrimaryClick = if (isVerified) onCloseClick else onVerifyClick,
        secondaryButtonLabel = if (isVerified) null else close,
        onSecondaryClick = onCloseClick,
    )
}

/** Tells that token swaps are switched off (the disable-wld-swaps flag); its one button closes it. */
@Composable
fun SwapTokenDisabledModalWithViewModel(
    viewModel: LocalStateViewModel<WalletTabViewState> = koinViewModel(qualifier = named("home/wallet-tab")),
) {
    SwapTokenDisabledModal(onButtonClick = { viewModel.dispatch(NavigationAction.Back) })
}

@Composable
fun SwapTokenDisabledModal(onButtonClick: () -> Unit = {}) {
    BottomInfoModal(
        iconRes = R.drawable.ic_bottom_modal_error,
        title = TextSource.Resource(R.string.Swap_Token_Disabled_Modal_Title),
        description = TextSource.Resource(R.string.Swap_Token_Disabled_Modal_Subtitle),
        primaryButtonLabel = TextSource.Resource(R.string.Swap_Token_Disabled_Modal_Button),
        onPrimaryClick = onButtonClick,
    )
}
