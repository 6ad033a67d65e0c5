/*
 * Holds the selected DepositState directly as its view state, using one selector for both the
 * initial and the later state. The public mapper property supplies formatting and strings to the
 * deposit flows.
 */
package deposit.presentation

import app.state2.AppState
import app.logging2.Logger2
import app.deposit.mapper.DepositAmountFormatter
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store

class StateStore constructor(
  val mapper: DepositAmountFormatter,
  store: Store<AppState>,
  logger: Logger2,
  stateSelector: (AppState) -> DepositState
) : BaseViewStore<DepositState, AppState>(
  store = store,
  logger = logger,
  stateSelector = stateSelector,
  initState = stateSelector
)
