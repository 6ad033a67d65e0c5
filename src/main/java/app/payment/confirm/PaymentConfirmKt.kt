/*
 * Shows the payment confirmation screen by reading the view model's current state and sending each
 * user action back to the view model as a SendAction.
 */
package app.payment.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.send.state.SendAction
import app.swap.ui.SwapScreen
import app.ui.components2.ColorActions
import analytics3.Screen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun PaymentConfirm(
    viewModel: ConfirmViewModel = koinViewModel<ConfirmViewModel>(qualifier = named("payment/confirm"))
) {
    // Recomposes each time the view model's state emits, and uses the latest snapshot.
    val state = viewModel.state.collectAsState().value
    val onRetry = { viewModel.onAction(SendAction.RetryClicked) }
    val onCancel = { viewModel.onAction(SendAction.NavigationAction.CancelPressed) }
    val onDone = { viewModel.onAction(SendAction.NavigationAction.DonePressed) }

    SwapScreen(state, onApprove = onCancel, onReject = onRetry, onDone = onDone)
    ColorActions()
    // Keyed on Unit, so it runs once when this composable enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) { viewModel.onAction(Screen.TransactionSummary) }
}
