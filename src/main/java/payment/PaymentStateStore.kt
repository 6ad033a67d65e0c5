/*
 * Turns the payment part of the app state into an amount-selection view state. The same selector
 * and mapper chain serves both as the initial state and as the state selector given to
 * BaseViewStore.
 */
package payment

import payment.amount.AmountSelectionViewState as BrariBexViewState
import app.logging2.Logger2
import app.send.state.PaymentState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import payment.mapper.PaymentStateMapper

class PaymentStateStore(
  store: Store<AppState>,
  logger: Logger2,
  private val paymentStateSelector: (AppState) -> PaymentState,
  mapper: PaymentStateMapper
) : BaseViewStore<BrariBexViewState, AppState>(
  store = store,
  logger = logger,
  initState = { mapper.toViewState(paymentStateSelector(it)) },
  stateSelector = { mapper.toViewState(paymentStateSelector(it)) }
)
