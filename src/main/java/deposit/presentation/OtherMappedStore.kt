/*
 * Exposes the merchant selection view state as a store. The selector picks the DepositState out of
 * AppState, and MerchantSelectionMapper.toMerchantSelection maps it. This mapping is used for both
 * the initial state and later states.
 */
package deposit.presentation

import app.state2.AppState
import app.logging2.Logger2
import app.deposit.mapper.MerchantSelectionMapper
import app.di14.MerchantSelectionViewState
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store

class OtherMappedStore constructor(
  mapper: MerchantSelectionMapper,
  store: Store<AppState>,
  logger: Logger2,
  stateSelector: (AppState) -> DepositState
) : BaseViewStore<MerchantSelectionViewState, AppState>(
  store = store,
  logger = logger,
  stateSelector = { mapper.toMerchantSelection(stateSelector(it)) },
  initState = { mapper.toMerchantSelection(stateSelector(it)) }
)
