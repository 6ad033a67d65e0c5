/*
 * Turns the BuySellState slice of AppState into the transaction preview page state through
 * SellPreviewStateMapper.toPreviewState. BaseViewStore receives two lambdas that do the same
 * select-then-map.
 */
package app.paymentstore

import app.buysell4.SellPreviewStateMapper
import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.swap.ui.TransactionPreviewPageViewState
import app.verification9.BuySellState

class PaymentMethodStore(
    store: Store<AppState>,
    paymentStateSelector: (AppState) -> BuySellState,
    logger: Logger2,
    mapper: SellPreviewStateMapper,
) : BaseViewStore<TransactionPreviewPageViewState, AppState>(
    store, logger, {
        mapper.toPreviewState(paymentStateSelector.invoke(it))
    }, {
        mapper.toPreviewState(paymentStateSelector.invoke(it))
    }
)
