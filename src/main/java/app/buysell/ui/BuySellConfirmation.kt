package app.buysell.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.paymentstore.PaymentMethodStore
import app.swap.ui.SwapScreen
import app.verification9.BuySellAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import protectwallet.ProtectWalletAction

/**
 * The store is resolved by the buySell-confirmation qualifier, so it must be registered under that
 * name.
 */
@Composable
fun BuySellConfirmation(
  viewModel: PaymentMethodStore = koinViewModel(
    qualifier = named("buySell-confirmation")
  )
) {
  val viewState = viewModel.stateHolder.collectAsState()
  SwapScreen(
    onReject = { viewModel.dispatch(BuySellAction.Dismiss) },
    // The button places the order (again after a failure) behind the backup check; once done it closes (Dismiss on the success step).
    onDone = { viewModel.dispatch(BuySellAction.Dismiss) },
    onApprove = { viewModel.dispatch(ProtectWalletAction(BuySellAction.AmountAction.Clear)) },
    state = viewState.value
  )
  // Keyed on Unit, so Refresh is sent once on entering composition, not on each recomposition.
  LaunchedEffect(Unit) {
    viewModel.dispatch(BuySellAction.Refresh)
  }
}
