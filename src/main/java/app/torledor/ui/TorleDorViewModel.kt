/*
 * A view store exposing the modal state. Both lambdas passed to BaseViewStore apply the selector
 * to AppState and then map the selected WithdrawState through TorleDorMapper.
 */
package app.torledor.ui

import app.logging2.Logger2
import app.offramp.WithdrawState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

class TorleDorViewModel(
  mapper: TorleDorMapper,
  private val store: Store<AppState>,
  private val selector: (AppState) -> WithdrawState,
  private val logger: Logger2
) : BaseViewStore<DorbeFenWithdrawalLimitModalViewState, AppState>(
  store,
  logger,
  { mapper.map(selector(it)) },
  { mapper.map(selector(it)) }
)
