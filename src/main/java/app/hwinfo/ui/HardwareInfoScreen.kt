/*
 * Shows a status page that is driven by the state holder's state flow. Back dispatches
 * WalletEvent.Back, the action dispatches WalletEvent.Retry, and a screen event is sent once on
 * entry.
 */
package app.hwinfo.ui

import analytics3.Screen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.offramp.WalletEvent
import app.swap.ui.ButtonIcon
import transactionstatus.TransactionStatusPage
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun Content(
    viewModel: HardwareInfoStateHolder = koinViewModel()
) {
    val viewState by viewModel.stateHolder.collectAsState()

    TransactionStatusPage(
        state = viewState,
        buttonType = ButtonIcon.Back,
        onClose = { viewModel.dispatch(WalletEvent.Back) },
        onAction = {
            viewModel.dispatch(WalletEvent.Retry)
        }
    )

    // The constant Unit key runs this effect once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.dispatch(Screen.WithdrawMpesaSuccess)
    }
}
