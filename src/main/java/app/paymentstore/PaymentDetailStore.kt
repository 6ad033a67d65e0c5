/*
 * Builds the low-balance page view state. It selects the BuySellState slice of AppState and maps
 * it with NotEnoughBalanceMapper.toNotEnoughBalanceState. Both lambdas given to BaseViewStore run
 * this same select-then-map step.
 */
package app.paymentstore

import app.buysell4.NotEnoughBalanceMapper
import app.logging2.Logger2
import app.lowbalance.LowBalancePageViewState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.verification9.BuySellState

class PaymentDetailStore(
    store: Store<AppState>,
    paymentStateSelector: (AppState) -> BuySellState,
    logger: Logger2,
    mapper: NotEnoughBalanceMapper,
) : BaseViewStore<LowBalancePageViewState, AppState>(store, logger, { xrState ->
    mapper.toNotEnoughBalanceState(paymentStateSelector.invoke(xrState))
}, { xrState ->
    mapper.toNotEnoughBalanceState(paymentStateSelector.invoke(xrState))
})
