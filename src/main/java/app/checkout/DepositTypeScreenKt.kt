/*
 * Shows the transaction-type picker for a deposit, drawing it from the store's state and sending
 * back presses, card clicks and a one-time screen-opened event to that same store.
 */
package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import transactions.picker.TransactionDetails
import app.payment.event.PaymentEvent
import app.deposit2.DepositAmountStore
import app.store.state

@Composable
fun DepositTypeSelection(
    store: DepositAmountStore = koinViewModel(named("deposit/type-selection"))
) {
    val viewState = store.state.collectAsState().value
    TransactionDetails(
        state = viewState,
        onBack = { store.dispatch(PaymentEvent.BackClicked) },
        onCardClick = { cardId -> store.dispatch(PaymentEvent.OnTransactionTypeClicked(cardId)) }
    )

    // With Unit as the key, this runs once when the composable enters composition, not on each
    // recomposition caused by new state.
    LaunchedEffect(Unit) {
        store.dispatch(PaymentEvent.ScreenOpened)
    }
}
