/*
 * Connects the merchant-selection view model to the stateless screen. It collects the view state,
 * turns each user action into a WalletEvent dispatch, and asks for the merchant list when the
 * screen enters composition.
 */
package app.merchant.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.di14.MerchantSelectionScreen
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import org.koin.androidx.compose.koinViewModel

@Composable
fun MerchantSelectionScreen(
    viewModel: MerchantSelectionViewModel = koinViewModel(
        qualifier = WithdrawState.WithdrawStep.DorbeFenStep.DorbeFenMerchantSelectionStep.qualifier
    )
) {
    // The screen recomposes each time the state holder emits a new view state.
    val state by viewModel.stateHolder.collectAsState()
    // Back dispatches Retry and change-amount dispatches Locked, so the callback names do not
    // match the event names.
    MerchantSelectionScreen(
        state = state,
        onBackClicked = { viewModel.dispatch(WalletEvent.Retry) },
        onMerchantClicked = { merchant -> viewModel.dispatch(WalletEvent.Merchant.OnMerchantSelected(merchant)) },
        onCloseClicked = { viewModel.dispatch(WalletEvent.Close) },
        onChangeAmountClicked = { viewModel.dispatch(WalletEvent.Locked) }
    )
    // A Unit key runs the effect once per entry into composition, not on recomposition, so
    // merchants are requested again only after the screen leaves and re-enters.
    LaunchedEffect(key1 = Unit) {
        viewModel.dispatch(WalletEvent.Merchant.MerchantsRequested)
    }
}
