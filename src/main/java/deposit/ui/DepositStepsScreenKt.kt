/*
 * Shows a failed-deposit status page. The store's state is mapped into page view state, shared in
 * the store's view-model scope and drawn with a failed status. Cancel and dismiss taps go back to
 * the store as payment events, and one screen event is sent when the page first appears.
 */
package deposit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import deposit.presentation.StateStore
import deposit.presentation.StatusPageStateFlow
import app.payment.event.PaymentEvent
import app.payment.event.PaymentEvent.MerchantEvent
import analytics3.Screen
import app.compose.collectState
import app.flow.collectInScope
import app.swap.ui.TransactionStatusPage
import app.swap.ui.TransactionStatusPageViewState
import app.swap.ui.PageStatus
import app.store.state
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import org.koin.androidx.compose.koinViewModel

@Composable
fun screen(store: StateStore = koinViewModel()) {
    // Maps the store state into the view state of the status page
    val mapped = remember(store) { StatusPageStateFlow(store.state, store) }
    val scope: CoroutineScope = store.viewModelScope
    val pageState = collectState(
        remember(store) {
            // Both flows sit inside remember keyed on the store, so they are built once per store
            // and not on each recomposition. Lazily starts the shared flow on its first
            // collection, and Initial is shown until the first mapped value arrives.
            collectInScope(mapped, scope, SharingStarted.Lazily, TransactionStatusPageViewState.Initial)
        }
    )
    bottomSheet(
        pageState.value,
        { store.dispatch(PaymentEvent.Cancel) },
        { store.dispatch(MerchantEvent.Dismiss) },
    )
    // The Unit key sends the screen event once, when the screen enters composition, and not again
    // on later recompositions.
    LaunchedEffect(Unit) {
        store.dispatch(Screen.DepositMpesaFailure)
    }
}

@Composable
fun bottomSheet(
    state: TransactionStatusPageViewState,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The status is always Failed, whatever the page state holds.
    TransactionStatusPage(
        state,
        PageStatus.Failed,
        onCancel,
        onDismiss
    )
}
