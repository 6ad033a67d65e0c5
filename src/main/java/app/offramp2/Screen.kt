/*
 * Shows the offramp result screen from a Koin view model picked by the success-step qualifier, and
 * turns approve or reject into wallet events depending on whether the state reports success.
 */
package app.offramp2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.offramp.state.OfframpStatusViewState
import app.store.LocalStateViewModel
import app.swap.ui.SwapScreen
import app.offramp.WalletEvent
import app.offramp.WithdrawState.WithdrawStep.OfframpStep.OfframpSuccessStep
import org.koin.androidx.compose.koinViewModel

@Composable
fun ViewModelScreen(
    viewModel: LocalStateViewModel<OfframpStatusViewState> = koinViewModel(
        qualifier = OfframpSuccessStep.qualifier
    )
) {
    val state = viewModel.stateFlow.collectAsState().value

    // Approve dispatches Back after a success and Retry otherwise.
    SwapScreen(state.transactionPreviewPageViewState, onApprove = {
        if (state.isSuccess) {
            viewModel.dispatch(WalletEvent.Back)
        } else {
            viewModel.dispatch(WalletEvent.Retry)
        }
    }, onReject = {
        if (!state.isSuccess) {
            viewModel.dispatch(WalletEvent.Update.Stop)
        }
    })
}
