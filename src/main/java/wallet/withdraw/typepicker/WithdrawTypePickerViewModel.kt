/*
 * View store that maps AppState to the picker page state by selecting WithdrawState and running
 * the mapper, using the same mapping for the initial state and every store update.
 */
package wallet.withdraw.typepicker

import app.store.BaseViewStore
import app.store.Store
import app.state2.AppState
import app.logging2.Logger2
import app.offramp.WithdrawState
import transactions.picker.TransactionTypePickerPageViewState

class WithdrawTypePickerViewModel(
  mapper: WithdrawTypePickerMapper,
  store: Store<AppState>,
  val providerStateSelector: (AppState) -> WithdrawState,
  logger: Logger2,
) : BaseViewStore<TransactionTypePickerPageViewState, AppState>(
  store = store,
  logger = logger,
  initState = { mapper(providerStateSelector(it)) },
  stateSelector = { mapper(providerStateSelector(it)) },
)
