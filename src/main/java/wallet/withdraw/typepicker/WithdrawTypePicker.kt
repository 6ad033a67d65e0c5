/*
 * Compose screen that renders withdraw type picker state from a Koin view model bound to the
 * provider-type step qualifier, dispatching retry and option clicks as WalletEvents.
 */
package wallet.withdraw.typepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import org.koin.androidx.compose.koinViewModel
import transactions.picker.TransactionDetails

@Composable
fun WithdrawTypePicker(
  viewModel: WithdrawTypePickerViewModel =
    koinViewModel(qualifier = WithdrawState.WithdrawStep.ProviderTypeStep.qualifier)
) {
  val state by viewModel.stateHolder.collectAsStateWithLifecycle()

  TransactionDetails(
    (state),
    {
     viewModel.dispatch(WalletEvent.Retry)
    },
    {
     viewModel.dispatch(WalletEvent.OnTransactionTypeClicked(it))
    }
  )

  // Keyed on Unit, so Started is dispatched once each time this composable enters composition, not
  // on every recomposition.
  LaunchedEffect(Unit) {
   viewModel.dispatch(WalletEvent.Started)
  }
}
