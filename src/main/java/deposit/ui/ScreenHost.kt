/*
 * Shows the deposit success status page. A flow built from the store's state supplies the view
 * state, the back and close actions both dispatch the same closing event, and a screen event is
 * dispatched once when the screen enters composition.
 */
package deposit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import deposit.presentation.DepositSuccessFlow
import deposit.presentation.StateStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import analytics3.Screen
import org.koin.androidx.compose.koinViewModel
import app.payment.event.PaymentEvent
import app.swap.ui.ButtonIcon
import transactionstatus.TransactionStatusPage
import app.swap.ui.TransactionStatusPageViewState
import app.store.state

@Composable
fun ShowScreen(
    viewModel: StateStore = koinViewModel()
) {
    // The flow is keyed on the view model, so it is built and shared once per store. It runs in
    // viewModelScope, starts only on its first collection, and shows DEFAULT until it emits.
    val state by remember(viewModel) { DepositSuccessFlow(
        viewModel.state, viewModel
    ).stateIn(
        viewModel.viewModelScope, SharingStarted.Lazily, TransactionStatusPageViewState.DEFAULT
    ) }.collectAsState()
    ActionBar(
        state = state,
        onBack = {
            viewModel.dispatch(PaymentEvent.StatusPageClosed)
        },
        onClose = {
            viewModel.dispatch(PaymentEvent.StatusPageClosed)
        }
    )
    LaunchedEffect(Unit) {
        viewModel.dispatch(Screen.DepositMpesaSuccess)
    }
}

@Composable
fun ActionBar(
    state: TransactionStatusPageViewState,
    onBack: () -> Unit,
    onClose: () -> Unit
) {

    TransactionStatusPage(
        state = state,
        buttonType = ButtonIcon.Back,
        onAction = onBack
    ) {
        onClose()
    }
}
