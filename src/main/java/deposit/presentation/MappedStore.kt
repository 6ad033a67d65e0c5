/*
 * Exposes the deposit-steps view state as a store. BaseViewStore reads AppState from the store,
 * the selector picks out the DepositState, and DepositStepsMapper.mapSteps builds the view state.
 * The same mapping serves both the initial state and later states.
 */
package deposit.presentation

import app.state2.AppState
import app.logging2.Logger2
import app.deposit.mapper.DepositStepsMapper
import deposit.dorbefen.DepositDorbeFenInstructionsViewState
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store

class MappedStore constructor(
  mapper: DepositStepsMapper,
  store: Store<AppState>,
  logger: Logger2,
  stateSelector: (AppState) -> DepositState
) : BaseViewStore<DepositDorbeFenInstructionsViewState, AppState>(
  store = store,
  logger = logger,
  stateSelector = { appState ->
    mapper.mapSteps(stateSelector(appState))
  },
  initState = { appState ->
    mapper.mapSteps((stateSelector(appState)))
  }
)
