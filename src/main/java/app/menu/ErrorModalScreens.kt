/*
 * Shows a transaction-failure bottom modal whose single primary button runs a dismiss callback,
 * which does nothing by default. The store-bound variant fetches the PaymentSuccessViewModel from
 * Koin under the "payment/success" qualifier and supplies a callback that dispatches a navigation
 * to import.
 */
package app.menu

import androidx.compose.runtime.Composable
import com.lanbetor.R
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.backup.flow.NavigationAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.state2.AppState
import app.store.LegacyViewStore as Store
import payment.success.PaymentSuccessViewModel

/**
 * Transaction failure modal.
 */
@Composable
fun showTransactionFailureModal(onDismiss: () -> Unit = DefaultErrorDismiss) {
    // Here onDismiss is passed only as the primary button's click handler.
    BottomInfoModal(
        iconRes = R.drawable.ic_bottom_modal_error,
        title = TextSource.TextResource(R.string.P2P_Transaction_Failure_Modal_Title),
        description = TextSource.TextResource(R.string.P2P_Transaction_Failure_Modal_Subtitle),
        primaryButtonLabel = TextSource.TextResource(R.string.P2P_Transaction_Failure_Button_Title),
        onPrimaryClick = onDismiss,
    )
}

/**
 * Transaction failure modal bound to the store; dismissing navigates to import.
 */
@Composable
fun showErrorModal(store: PaymentSuccessViewModel = koinViewModel(qualifier = named("payment/success"))) {
    // Dispatches GoToImport on each click; nothing is dispatched until then.
    val onDismiss = { store.dispatch(NavigationAction.GoToImport) }
    // Reuses the plain modal so both variants keep identical content.
    showTransactionFailureModal(onDismiss = onDismiss)
}
