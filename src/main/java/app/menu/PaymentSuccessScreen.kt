package app.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.send.state.SendAction
import app.swap.ui.TransactionPreviewPageViewState
import app.store.LocalStateViewModel as Store
import app.swap.ui.SwapScreen
import payment.success.PaymentSuccessViewModel

/**
 * Payment success screen.
 *
 * Entering this screen fires [SendAction.WalletAction.WalletError].
 */
@Composable
fun PaymentSuccessContent(store: PaymentSuccessViewModel = koinViewModel(qualifier = named("payment/success"))) {
    // Recomposes SwapScreen on every new AppState the store emits.
    val pageState by store.state.collectAsState()

    SwapScreen(
        state = pageState,
        onApprove = { store.dispatch(SendAction.RetryClicked) },
        // Back leaves as the button does (RetryClicked); CancelPressed is the send (TransactionReducer), which back sent again.
        onReject = { store.dispatch(SendAction.RetryClicked) },
        onDone = { store.dispatch(SendAction.NavigationAction.DonePressed) },
    )

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        store.dispatch(SendAction.WalletAction.WalletError)
    }
}
